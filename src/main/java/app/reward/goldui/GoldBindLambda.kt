/*
 * Function object that observes an animation LiveData for the owner's lifecycle, with a
 * GoldObserver that reads this instance's goldView to show each update.
 */
package app.reward.goldui

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.animation.lifecycle.driver.AnimationEvent

// number is accepted but not used
class GoldBindLambda(
    val lifecycleOwner: LifecycleOwner, val goldView: MySelfGoldView, number: Float
) : (LiveData<AnimationEvent>) -> Unit {
    override fun invoke(it: LiveData<AnimationEvent>) {
        with(it) {
            // Removal follows the owner's lifecycle, so no updates arrive after it is destroyed.
            this.observe(lifecycleOwner, GoldObserver<Any?>(this@GoldBindLambda))
        }
    }
}
