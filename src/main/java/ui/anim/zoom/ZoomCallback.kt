/*
 * Callback for AnimatorSetAnimation that receives the animation-event LiveData and does nothing
 * with it.
 */
package ui.anim.zoom

import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.driver.AnimationEvent

/**
 * 动画回调的空实现
 */
object ZoomCallback : Function1<MutableLiveData<AnimationEvent>, Unit> {
    override fun invoke(data: MutableLiveData<AnimationEvent>) {
        // 空实现回调接口，不执行任何操作
    }
}
