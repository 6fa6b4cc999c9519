/*
 * Prepares an AdSlotInfo for the dialog by giving it a FullAnimatedAdHolder view factory. It also
 * attaches the configured title and message as one extra.
 */
package ad.dialog

import app.home.menu.config.Callback2
import ad.slot.info.AdSlotInfo
import ads.nativeview.FullAnimatedAdHolder

class InfoConsumer(private val dialog: AdDialog) : Callback2<AdSlotInfo> {
    override fun accept(result: AdSlotInfo) {
        result.viewFactory = FullAnimatedAdHolder()

        val title = dialog.config.title
        val description = dialog.config.message
        // The extra is added only when both strings are non-empty; otherwise the slot info carries
        // no title entry.
        if (!title.isNullOrEmpty() && !description.isNullOrEmpty()) {
            result.putExtra(title, description)
        }
    }
}
