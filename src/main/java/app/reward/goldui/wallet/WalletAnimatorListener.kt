package app.reward.goldui.wallet

import android.animation.ValueAnimator
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import ui.anim.zoom.ScaleFormatter

/**
 * Shows the animated money value in the wallet view with two decimals.
 */
class WalletAnimatorListener(private val walletView: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener{


    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        walletView.moneyView.money.text = ScaleFormatter.formatScale(value, 2)
    }
}
