package app.ui.dialog

import android.view.View
import app.network.receiver.WifiInfo

/** A dialog button that hands [wifi] to [onConfirm]. */
class DialogLauncherCallback(
    private val onConfirm: (WifiInfo) -> Unit,
    private val wifi: WifiInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onConfirm(wifi)
    }
}
