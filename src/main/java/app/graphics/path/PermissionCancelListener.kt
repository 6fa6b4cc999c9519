/*
 * Cancel button handler: it saves a decoded value under the dialog's scene name in SettingsStore,
 * then dismisses the dialog.
 */
package app.graphics.path

import android.view.View
import app.storage2.SettingsStore
import codec.strings.StringDecoder

// 处理 dialog 的取消按钮点击事件
class PermissionCancelListener(private val dialog: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        SettingsStore.saveEntry(dialog.sceneName!!, StringDecoder.decode(byteArrayOf(), 140))
        dialog.dismiss()
    }

}
