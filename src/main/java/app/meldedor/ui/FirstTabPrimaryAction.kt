/*
 * Click action for the document clean page: it reports one timed analytics event whose value is
 * chosen by the host model's mode (2, 4, or any other), and only then sets the model's sort type
 * to 1.
 */
package app.meldedor.ui

import codec.strings.StringDecoder
import analytics.Analytics

class FirstTabPrimaryAction(val host: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        Analytics.sendTimedEvent(
            StringDecoder.decode(byteArrayOf(), 238), when (DocumentCleanFragment.modelOf(host).mode) {
                2 -> StringDecoder.decode(
                    byteArrayOf(), 162
                )
                4 -> StringDecoder.decode(
                    byteArrayOf(), 241
                )
                else -> StringDecoder.decode(byteArrayOf(), 116)
            }
        )
        DocumentCleanFragment.modelOf(host).sortType.setValue(1)
    }
}
