/*
 * Handles child clicks in the lottery item list, and only acts on the small red packet button.
 */
package lottery.ads.ui

import android.view.View
import app.feature.game.common.prize.info.PrizeInfoHolder
import app.reward.tracking.EventTracker
import app.feature.game.lottery.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryItemClickListener(
    private val fragment: LotteryFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        if (view.id == ViewIds.lottery_small_red_packet_btn) {

            // Positions 0, 1 and 2 each report a different tracking event; any other position
            // reports nothing.
            when (position) {
                0 -> EventTracker.reportExposure()
                1 -> EventTracker.reportConfirm()
                2 -> EventTracker.reportCancel()
            }

            // The item is marked inactive in the fragment's own list and, if loaded, in the view
            // model's data. The view model is then asked to sync, so both copies agree.
            fragment.lotteryItems[position].active = false
            adapter.notifyItemChanged(position)
            fragment.showResultDialog(
                fragment.lotteryItems[position].start,
                PrizeInfoHolder.instance.getInfo()
            )

            fragment.lotteryViewModel.lotteryData.value?.items?.let {
                it[position].active = false
            }

            fragment.lotteryViewModel.syncLotteryData()
        }
    }

}
