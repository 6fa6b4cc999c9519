/*
 * Click action that reports a timed event and then sets the host model's sort type to 4. Its event
 * title comes from oooO0oO.ooOooO rather than the decoder. The value still follows the mode, with
 * 2 and 4 each getting their own and every other mode a shared one.
 */
package app.meldedor.ui

import analytics.Analytics as StatTracker
import codec.strings.StringDecoder as ByteDecoder
import ooOoOo00.oo0o0O0O.oooO0oO

/**
 * 状态上报动作 - report the current mode, then update the status
 */
class SecondTabPrimaryAction(
    private val host: DocumentCleanFragment
) : () -> Unit {

    override fun invoke() {
        val title = oooO0oO.ooOooO(byteArrayOf(), 18)
        val message = when (DocumentCleanFragment.modelOf(host).mode) {
            2 -> ByteDecoder.decode(byteArrayOf(), 162)
            4 -> ByteDecoder.decode(byteArrayOf(), 241)
            else -> ByteDecoder.decode(byteArrayOf(), 116)
        }
        StatTracker.sendTimedEvent(title, message)

        DocumentCleanFragment.modelOf(host).sortType.setValue(4)
    }
}
