package app.gift.dialog.bigcountdown

import android.view.View

class ShowButtonOnLastTick(
    private val fragment: LotteryRedPacketFragment,
    private val totalCount: Long
) : Function1<Long?, Unit> {
    override fun invoke(step: Long?) {
        if (step == totalCount - 1) {
            fragment.binding.ivClose.visibility = View.VISIBLE
        }
    }
}
