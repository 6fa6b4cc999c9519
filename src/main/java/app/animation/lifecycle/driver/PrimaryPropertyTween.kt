package app.animation.lifecycle.driver

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

/**
 * # PrimaryPropertyTween - 主要属性补间动画类
 *
 * ## 中文说明
 * 继承自 [LifecycleAnimation]，用于对视图的一个浮点属性执行补间动画。
 *
 * 该类支持：
 * - 属性的平滑动画效果
 * - 预定义时长和任意数量的属性值
 * - 动画的暂停、恢复和取消操作
 * - 统一的生命周期事件回调
 *
 * ## English Description
 * Inherits from [LifecycleAnimation], used for tweening one float property of a view.
 *
 * This class supports:
 * - Smooth animation effect for the property
 * - Predefined duration and arbitrary number of property values
 * - Pause, resume, and cancel operations for animations
 * - Unified lifecycle event callbacks
 */
class PrimaryPropertyTween(
    config: LifecycleOwner,
    callback: (MutableLiveData<AnimationEvent>?) -> Unit
) : LifecycleAnimation(config, callback) {
    /** 动画对象 */
    var animator: ObjectAnimator? = null

    /**
     * 动画监听器，处理动画生命周期事件
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        // 动画开始，发送StartEvent事件
        override fun onAnimationStart(animation: Animator) {
            channel.setValue(animator?.let { AnimationEvent.StartEvent(animation) })
        }

        // 动画结束，发送EndEvent事件并移除监听器
        override fun onAnimationEnd(animation: Animator) {
            animator?.removeListener(this)
            channel.setValue(animator?.let { AnimationEvent.EndEvent(animation) })
        }

        // 动画取消，发送CancelEvent事件
        override fun onAnimationCancel(animation: Animator) {
            channel.setValue(animator?.let { AnimationEvent.CancelEvent() })
        }

        // 重复事件，发送IdleEvent事件
        override fun onAnimationRepeat(animation: Animator) {
            channel.setValue(animator?.let { AnimationEvent.IdleEvent() })
        }
    }

    /**
     * 暂停动画
     */
    override fun pause() {
        animator?.pause()
    }

    /**
     * 恢复动画
     */
    override fun resume() {
        animator?.resume()
    }

    /**
     * 开始动画
     *
     * @param view 要应用动画的视图
     * @param duration 动画持续时间(毫秒)
     * @param values 动画的属性值
     */
    override fun start(view: View, duration: Long, vararg values: Float) {
         // 创建属性动画
        animator = ObjectAnimator.ofFloat(
            view,
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 226),
            *values
        )
        listener?.let { animator?.addListener(it) }
        // 设置固定使用AccelerateDecelerateInterpolator插值器
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.setDuration(duration)
        animator?.start()
    }

    /**
     * 取消动画并清理资源
     */
    override fun cancel() {
        animator?.cancel()
        listener = null
        animator = null
    }
}
