package app.meldedor.ui

import com.app.module.stat.StatTracker
import codec.strings.StringDecoder as ByteDecoder
import ooOoOo00.oo0o0O0O.oooO0oO

/**
 * 状态上报动作 - report the current mode, then update the status
 */
class LoadingStateAction(
    private val host: ConnectingFragment
) : () -> Unit {

    override fun invoke() {
        val title = oooO0oO.ooOooO(byteArrayOf(), 18)
        val message = when (ConnectingFragment.bindingOf(host).mode) {
            2 -> ByteDecoder.decode(byteArrayOf(), 162)
            4 -> ByteDecoder.decode(byteArrayOf(), 241)
            else -> ByteDecoder.decode(byteArrayOf(), 116)
        }
        StatTracker.onEvent(title, message)

        ConnectingFragment.bindingOf(host).status.update(4)
    }
}
