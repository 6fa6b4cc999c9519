/*
 * Drives a view with two float ObjectAnimators that play together in one AnimatorSet, each
 * repeating forever, and posts the set's callbacks to the inherited channel as events. The base
 * class calls pause, resume and cancel from the owner's lifecycle. Each start call builds a new
 * set after cancelling the old one. cancel drops the listener as well as the set, so a start after
 * cancel runs without posting events.
 */
package app.animation.lifecycle.driver

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.animation.lifecycle.driver.AnimationEvent.CancelEvent
import app.animation.lifecycle.driver.AnimationEvent.EndEvent
import app.animation.lifecycle.driver.AnimationEvent.IdleEvent
import app.animation.lifecycle.driver.AnimationEvent.StartEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

class AnimatorSetAnimation(
    owner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimation(owner, block) {

    private var animatorSet: AnimatorSet? = null

    override fun pause() {
        animatorSet?.pause()
    }

    override fun resume() {
        animatorSet?.resume()
    }

    override fun start(
        view: View,
        duration: Long,
        vararg values: Float
    ) {
        // The old set is still referenced while it cancels, so its cancel callbacks post real
        // events rather than null.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        val primaryAnimator = ObjectAnimator.ofFloat(view, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 220), *values)
        val pairedAnimator = ObjectAnimator.ofFloat(view, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 89), *values)

        // The listener is attached to the set itself, not to the two child animators, and is
        // skipped when cancel has already cleared it.
        listener?.let { animatorSet?.addListener(it) }
        // AnimatorSet.setDuration passes this duration on to each child animator.
        animatorSet?.setDuration(duration)
        primaryAnimator?.repeatCount = ObjectAnimator.INFINITE
        primaryAnimator?.repeatMode = ObjectAnimator.RESTART
        pairedAnimator?.repeatCount = ObjectAnimator.INFINITE
        pairedAnimator?.repeatMode = ObjectAnimator.RESTART
        animatorSet?.interpolator = DecelerateInterpolator()
        // play(...).with(...) starts both animators at the same time, and both take the same
        // values.
        animatorSet?.play(primaryAnimator)?.with(pairedAnimator)

        animatorSet?.start()
    }

    /**
     * The set is cancelled before the field is cleared, so onAnimationCancel still sees a non-null
     * set and posts a CancelEvent. Afterwards pause and resume do nothing.
     */
    override fun cancel() {
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Each callback posts null instead of an event once animatorSet is null, so channel
            // observers must accept null values. setValue requires the main thread.
            channel.setValue(if (animatorSet != null) StartEvent(animation) else null)
        }

        override fun onAnimationRepeat(animation: Animator) {
            channel.setValue(if (animatorSet != null) IdleEvent() else null)
        }

        override fun onAnimationEnd(animation: Animator) {
            channel.setValue(if (animatorSet != null) EndEvent(animation) else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            channel.setValue(if (animatorSet != null) CancelEvent() else null)
        }
    }
}
