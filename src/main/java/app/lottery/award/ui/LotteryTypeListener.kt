/*
 * Callback pair notified when a lottery type is chosen or shown.
 */
package app.lottery.award.ui

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

interface LotteryTypeListener {
    fun onTypeSelected(type: LotteryType)
    fun onTypeShown(type: LotteryType)
}
