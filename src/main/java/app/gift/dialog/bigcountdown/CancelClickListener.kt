package app.gift.dialog.bigcountdown

import android.view.View

/** The red-packet success dialog's close: no award (-2). */
class CancelClickListener(private val fragment: LotteryRedPacketSucDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
