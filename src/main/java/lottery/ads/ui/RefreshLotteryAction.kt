/*
 * Ignores its Int argument, starts the fragment's spin, then plays its rotate sound.
 */
package lottery.ads.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class RefreshLotteryAction(
    private val fragment: LotteryFragment
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        fragment.startSpin()
        fragment.playRotateSound()
    }
}
