package app.gift.dialog.bigcountdown

import android.content.DialogInterface
import android.view.View

/** "Watch a video": the dialog closes with a positive answer; its caller shows the video. */
class LookVideoClickListener(private val fragment: LotteryRedPacketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResultCode(DialogInterface.BUTTON_POSITIVE)
        fragment.dismissAllowingStateLoss()
    }
}
