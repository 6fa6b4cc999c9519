/*
 * Runs a single float ValueAnimator through the given values and reports its progress on the
 * inherited channel. Every frame posts an UpdateEvent whose tag is the current value formatted as
 * text, and StartEvent and EndEvent mark the run's edges. startDelayed also sets an interpolator
 * and a delay. The base class calls pause, resume and cancel from the owner's lifecycle on the
 * current animator.
 */
package app.animation.lifecycle.driver

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.animation.lifecycle.driver.AnimationEvent.EndEvent
import app.animation.lifecycle.driver.AnimationEvent.StartEvent
import app.animation.lifecycle.driver.AnimationEvent.UpdateEvent
import com.mc.cpyr.lib_common.helper.money.format.MoneyFormatter as ValueFormatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

class ValueAnimatorAnimation(
    owner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimation(owner, block) {

    private var animator: ValueAnimator? = null

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun start(
        view: View,
        duration: Long,
        vararg values: Float
    ) {
        // Animates through the values in order. For example, values 0f and 100f over 1000 ms give
        // 50f at 500 ms under the default accelerate-decelerate interpolator.
        animator = ValueAnimator.ofFloat(*values)
        animator?.setDuration(duration)
        // Listeners are added before start so the first callbacks are not missed.
        attachListeners()
        animator?.start()
    }

    fun startDelayed(
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.setDuration(duration)

        animator?.interpolator = interpolator
        animator?.startDelay = startDelay
        attachListeners()
        animator?.start()
    }

    private fun attachListeners() {
        animator?.addUpdateListener { va ->
            val value = va.animatedValue as Float
            // Posts null instead of an event once cancel has cleared animator.
            val event = if (animator != null) UpdateEvent(tag = ValueFormatter.getInstance().format(value)) else null
            channel.setValue(event)
        }

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                channel.setValue(StartEvent(animation))
            }

            override fun onAnimationRepeat(animation: Animator) {
                // noop
            }

            override fun onAnimationEnd(animation: Animator) {
                channel.setValue(EndEvent(animation))
            }

            // ValueAnimator.cancel also calls onAnimationEnd, so a cancelled run still posts an
            // EndEvent.
            override fun onAnimationCancel(animation: Animator) {
                // noop
            }
        })
    }

    /**
     * The reference is cleared after cancelling, so later pause and resume calls do nothing until
     * start runs again.
     */
    override fun cancel() {
        animator?.cancel()
        animator = null
    }
}
