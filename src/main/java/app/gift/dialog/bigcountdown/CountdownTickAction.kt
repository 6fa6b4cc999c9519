package app.gift.dialog.bigcountdown

import android.view.View

/**
 * 倒计时 tick 回调。
 */
internal class CountdownTickAction(
    private val owner: CountdownOwner,
    private val total: Long
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        owner.binding.countdownText.text = (total - tick - 1).toString()
        if (tick == total - 1) {
            owner.binding.countdownText.text = ""
            owner.binding.rewardView.visibility = View.VISIBLE
        }
    }
}
