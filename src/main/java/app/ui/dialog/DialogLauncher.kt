/*
 * Opens a WifiPasswordDialog for a WifiInfo using the activity's supportFragmentManager. A null
 * WifiInfo only shows a toast. The Boolean result reports whether the dialog was launched, not
 * what the user entered.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder
import app.network.receiver.WifiInfo
import app.ui.toast.ToastUtil
import app.util.flow.subscribeResult
import app.wifi.dialog.WifiPasswordDialog

/**
 * 对话框启动器
 */
object DialogLauncher {

    init {
        StringDecoder.decode(byteArrayOf(), 235)
    }

    /**
     * 显示WIFI密码对话框，WIFI信息为空时提示并返回 false
     */
    @JvmStatic
    fun show(
        activity: FragmentActivity,
        wifiInfo: WifiInfo?
    ): Boolean {
        if (wifiInfo == null){
            // 显示Toast提示
            ToastUtil.showToast(ByteDecoder.decode(byteArrayOf(), 140))
            return false
        }
        val dialog = WifiPasswordDialog.newInstance(wifiInfo)
        // The result is subscribed with an empty handler, so nothing here uses what the dialog
        // returns.
        dialog.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 208))
            .subscribeResult { }
        return true
    }
}
