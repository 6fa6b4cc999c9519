package app.gift.dialog.bigcountdown

import android.content.DialogInterface
import android.view.View

/** The red-packet success dialog's confirm: the award is taken (BUTTON_POSITIVE). */
class ConfirmClickListener(private val fragment: LotteryRedPacketSucDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResultCode(DialogInterface.BUTTON_POSITIVE)
        fragment.dismissAllowingStateLoss()
    }
}
