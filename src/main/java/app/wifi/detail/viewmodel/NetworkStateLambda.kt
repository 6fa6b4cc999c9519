/*
 * Logs every network state it receives and sets the view model's connected flag to true on state
 * 2. Other states leave the flag as it is.
 */
package app.wifi.detail.viewmodel

import codec.strings.StringDecoder
import app.system.Logger
import codec.strings.StringDecoder as TextDecoder

class NetworkStateLambda(private val viewModel: WifiDetailViewModel) : (Int) -> Unit {
    override fun invoke(state: Int) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 20), TextDecoder.decode(byteArrayOf(), 207) + state)
        // 2 is the connected network state
        if (state == 2) {
            viewModel.connected.setValue(true)
        }
    }
}
