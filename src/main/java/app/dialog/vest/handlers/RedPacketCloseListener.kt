/*
 * Closes the red-packet dialog on click with result code -2, using dismissAllowingStateLoss so it
 * also works after state is saved.
 */
package app.dialog.vest.handlers

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * 红包弹窗类 - 关闭监听器
 */
class RedPacketCloseListener(
    private val dialog: RedPacketDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
