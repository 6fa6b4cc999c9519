/*
 * Turns integer network-state updates into dialog changes, and as a function of Int? an instance
 * can be passed wherever such a callback is taken. State 2 reports to the dialog's owner and
 * closes it, while 4 and 5 reveal the hint view with one of two texts.
 */
package app.wifi.dialog

import androidx.core.view.isVisible
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder
import app.system.Logger
import com.vellafen.sceneslib.manager.network.NetworkState
import app.wifi.dialog.PasswordSubmitHandler as NetworkTestViewModel
import app.wifi.dialog.WifiPasswordDialog as WifiConnectDialog

class NetworkStateHandler(val dialog: NetworkTestViewModel) :
    (Int?) -> Unit {

    override fun invoke(state: Int?) {
        // Logging comes before the branch, so every value is recorded, including null.
        Logger.log(StringDecoder.decode(byteArrayOf(), 28), ByteDecoder.decode(byteArrayOf(), 43) + state)

        val connected = NetworkState.CONNECTED
        val authenticationError = NetworkState.ERROR_AUTHENTICATING
        val timeout = NetworkState.ERROR_TIMEOUT

        // Null and any value other than 2, 4 or 5 match no branch and leave the dialog as it is.
        when (state) {
            2 -> {
                // The owner receives the state while it is still showing, before the dismiss call.
                dialog.owner.onConnectResult(state)
                dialog.owner.dismiss()
            }
            4 -> {
                WifiConnectDialog.getBinding(dialog.owner).hintText.also {
                    it.isVisible = true
                    it.apply {
                        setText(StringDecoder.decode(byteArrayOf(), 91))
                    }
                }
            }
            5 -> {
                WifiConnectDialog.getBinding(dialog.owner).hintText.also {
                    it.isVisible = true
                    it.apply {
                        setText(StringDecoder.decode(byteArrayOf(), 180))
                    }
                }
            }
        }
    }


}
