/*
 * Listens to the lottery fragment's shared-element morph. When the morph starts, it hides the
 * morph image. In auto-lottery mode it also presses the start button itself, so a spin begins
 * without the user. Update and end events do nothing.
 */
package lottery.ads.ui

import android.animation.Animator
import android.view.View
import app.lottery.gold.SharedElementAnim
import app.feature.game.lottery.databinding.LotteryBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimatorListener(
    private val fragment: LotteryFragment
) : SharedElementAnim.MorphListener {

    override fun update(value: Float) {}

    override fun onStart(animation: Animator) {
        (fragment.getBinding() as LotteryBinding).morphImage.visibility = View.INVISIBLE

        if (fragment.isAutoLottery()) {
            (fragment.getBinding() as LotteryBinding).lotteryPanel.startButton.performClick()
        }
    }

    override fun onEnd(animation: Animator) {}

}
