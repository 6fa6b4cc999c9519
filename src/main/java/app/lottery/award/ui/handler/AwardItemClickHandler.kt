/*
 * Handles child-view clicks in the award list: a tap on the small red packet button reports a
 * tracking event, disables that slot, refreshes its row and tells the view's position listener.
 */
package app.lottery.award.ui.handler

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import app.reward.tracking.EventTracker
import app.client.modules.lottery.R

class AwardItemClickHandler(val lotteryView: LotteryView) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            // Only positions 0, 1 and 2 report an event; other positions skip tracking but still
            // disable the slot.
            when (position) {
                0 -> EventTracker.reportExposure()
                1 -> EventTracker.reportConfirm()
                2 -> EventTracker.reportCancel()
            }
            // Marking the slot inactive before notifyItemChanged means the rebound row sees the
            // new state.
            lotteryView.slots[position].active = false
            adapter.notifyItemChanged(position)
            lotteryView.positionListener?.onPositionSelected(position)
        }
    }

}
