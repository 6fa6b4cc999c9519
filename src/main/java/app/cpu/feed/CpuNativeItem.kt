/*
 * Presents a NativeClickAction as a list row, exposing its fields through the ListItem getters and
 * its image tags as child ImageUrlItem binders.
 */
package app.cpu.feed

import android.view.View
import app.chat.sync.ImageUrlItem
import app.chat.sync.ListItem
import app.chat.sync.ViewBinder
import sdk.logging.ErrorLogger
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder

class CpuNativeItem(title: String, val raw: NativeClickAction) : ListItem(title) {
    /**
     * Built once at construction, so later changes to tags are not shown; null tags give no
     * children.
     */
    val adItems = if (raw.tags != null)
        (raw.tags)!!.map(::ImageUrlItem)
    else emptyList()

    override fun getSubtitle(): String = raw.url

    override fun getChildren(): List<ViewBinder> = adItems

    override fun getFooter(): String = raw.commentCount
    override fun getHint(): CharSequence = raw.title
    override fun getLabel(): CharSequence = raw.author
    override fun getDetail(): CharSequence = raw.formattedDate
    override fun getBadge(): String = raw.category ?: ""

    override fun onSelected(viewObj: Any?) {
        // A non-View argument is ignored; otherwise the impression is reported to the content
        // record before logging.
        val v = viewObj as? View ?: return
        raw.cpuData.onImpression(v)
        ErrorLogger.withTag(StringDecoder.decode(byteArrayOf(), 90))
            .log(StringCodec.decode(byteArrayOf(), 14))
    }
}
