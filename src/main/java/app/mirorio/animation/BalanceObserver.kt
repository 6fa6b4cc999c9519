/*
 * Watches live data events and, on update events only, shows the event tag as the toolbar wallet
 * balance.
 */
package app.mirorio.animation

import app.animation.lifecycle.driver.AnimationEvent
import shared.lifecycle.LiveDataObserver

/**
 * - 事件为更新状态时, 刷新工具栏中的钱包余额
 */
class BalanceObserver<T>(private val owner: FragmentOwner): LiveDataObserver<T> {
    override fun onChanged(event: T?) {
        event as AnimationEvent
        if(event.isUpdate){
            // A null or non-numeric tag displays 0.
            owner.fragment.binding.toolbar.setWalletBalance(event.tag?.toFloatOrNull() ?: 0f)
        }
    }
}
