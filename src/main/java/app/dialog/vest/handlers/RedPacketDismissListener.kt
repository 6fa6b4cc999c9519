/*
 * Works like the close listener: it sets result code -2 on the red-packet dialog and dismisses it
 * while allowing state loss.
 */
package app.dialog.vest.handlers

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketDismissListener(
    private val dialog: RedPacketDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
