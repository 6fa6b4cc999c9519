/*
 * Confirm button handler: it opens the package screen through DeviceHelper, saves a decoded value
 * under the dialog's scene name, then dismisses the dialog.
 */
package app.graphics.path

import android.view.View
import app.device.util.DeviceHelper
import app.storage2.SettingsStore
import codec.strings.StringDecoder

/**
 * 处理 dialog 的确定按钮点击事件
 */
class PermissionConfirmListener(private val dialog: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DeviceHelper.openPackageScreen()
        SettingsStore.saveEntry(dialog.sceneName!!, StringDecoder.decode(byteArrayOf(), 59))
        dialog.dismiss()
    }

}
