/*
 * A per-tick callback whose only effect is to reveal the close icon of a GiftButtonBinding layout
 * when the last step, totalCount - 1, arrives.
 */
package app.gift.dialog.bigcountdown

import android.view.View
import app.gift.dialog.common.databinding.GiftButtonBinding

class ShowButtonOnLastTick(
    private val fragment: LotteryRedPacketFragment,
    private val totalCount: Long
) : Function1<Long?, Unit> {
    override fun invoke(step: Long?) {
        // A null step never equals totalCount - 1, so it leaves the icon hidden.
        if (step == totalCount - 1) {
            (fragment.requireBinding() as GiftButtonBinding).closeIv.visibility = View.VISIBLE
        }
    }
}
