/*
 * Handles a dialog button choice for the scratch screen: the positive button asks the presenter
 * for an ad that leads to the red packet dialog for the stored amount, while any other button
 * clicks the close button when auto click is on and then dismisses the scratch card.
 */
package app.mirorio.animation

import android.content.DialogInterface
import app.gift.dialog.bigcountdown.LotteryRedPacketSucDialog
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import codec.strings.StringDecoder

/**
 * - 按钮回调: 确认时弹出领取弹窗, 否则关闭刮卡
 */
class DialogLambda(
    val fragment: MirorioFragment,
    private val amount: Float
) : (Int) -> Unit {
    override fun invoke(which: Int) {

        // 确认时弹窗
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.presenter().requestAd(
                LotteryRedPacketSucDialog.Factory.newInstance(amount),
                fragment.parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 142),
                EsContentAdViewBinding(this)
            )
        }else{
            if(fragment.isAutoClickEnabled){
                fragment.binding.views.closeButton.performClick()
            }
            fragment.dismissScratch()
        }

    }
}
