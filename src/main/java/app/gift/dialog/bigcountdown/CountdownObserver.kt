package app.gift.dialog.bigcountdown

import android.view.View

/** Shows the red-packet success dialog's close on the last tick. */
class CountdownObserver(
    private val fragment: LotteryRedPacketSucDialog,
    private val totalCount: Long
) : (Long) -> Unit {
    override fun invoke(step: Long) {
        if (step == totalCount - 1) {
            fragment.binding.cancelButton.visibility = View.VISIBLE
        }
    }
}
