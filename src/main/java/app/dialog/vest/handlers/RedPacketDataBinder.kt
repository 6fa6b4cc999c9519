/*
 * Observes the given LiveData with a RedPacketAmountObserver bound to the dialog's view lifecycle,
 * so updates stop once that view is destroyed.
 */
package app.dialog.vest.handlers

import androidx.lifecycle.LiveData
import app.animation.lifecycle.driver.AnimationEvent
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * 红包弹窗类 - 数据绑定器
 */
class RedPacketDataBinder(
    val dialog: RedPacketDialog
) : (LiveData<AnimationEvent>) -> Unit {
    override fun invoke(data: LiveData<AnimationEvent>) {
        data.observe(dialog.viewLifecycleOwner, RedPacketAmountObserver(this))
    }
}
