/*
 * Handles the submit click by first cancelling any current connection. If no network is held, it
 * shows a toast and closes the dialog. Otherwise it opens ConnectingDialogFragment with the
 * network and the typed password, and passes the fragment's result to NetworkStateHandler.
 */
package app.wifi.dialog

import android.view.View
import app.base.network.connection.handler.ConnectionHandler
import app.ui.toast.ToastUtil
import app.wifi.connecting.ConnectingDialogFragment
import com.vellafen.sceneslib.manager.network.NetworkState
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Objects
import kotlin.jvm.internal.Lambda
import codec.strings.StringDecoder

class PasswordSubmitHandler(val owner: WifiPasswordDialog) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p0: View): Unit {
        ConnectionHandler.cancelCurrentConnection(StringDecoder.decode(byteArrayOf(), 122))
        val networkInfo = owner.wifiItemField.get()
        val password = WifiPasswordDialog.getBinding(owner).passwordInput.text.toString()
        if (networkInfo == null) {
            ToastUtil.showToast(StringDecoder.decode(byteArrayOf(), 245))
            owner.dismissAllowingStateLoss()
        } else {
            // showForResult shows the connecting fragment on the parent fragment manager and
            // returns a stream of its results.
            val result = ConnectingDialogFragment.newInstance(networkInfo, password).showForResult(owner.parentFragmentManager, StringDecoder.decode(byteArrayOf(), 134))
            val state = NetworkState.UNKNOWN
            val defaultItem: Int = 6
            Objects.requireNonNull(defaultItem, "defaultItem is null")
            // last(defaultItem) emits only the final result, or 6 if the stream completes without
            // emitting.
            result.last(defaultItem).subscribeBy(onSuccess = NetworkStateHandler(this))
        }
        return Unit
    }


}
