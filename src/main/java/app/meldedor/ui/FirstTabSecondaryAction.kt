/*
 * Click action that sends a timed analytics event and then sets the host model's sort type to 2.
 * The event value is one of three decoded strings chosen by mode: one for 2, one for 4, and one
 * shared by every other mode.
 */
package app.meldedor.ui

import analytics.Analytics
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class FirstTabSecondaryAction(val host: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        var mode = DocumentCleanFragment.modelOf(host).mode

        var label = StringDecoder.decode(byteArrayOf(), 131)
        // Reports the mode that was active before switching
        var value =  if (mode == 2) {
            ByteDecoder.decode(byteArrayOf(), 162)
        }  else if (mode == 4) {
            ByteDecoder.decode(byteArrayOf(), 241)
        }  else {
            ByteDecoder.decode(byteArrayOf(), 116)
        }
        Analytics.sendTimedEvent(label, value)

        DocumentCleanFragment.modelOf(host).sortType.setValue(2)
    }

}
