/*
 * Animator listener that removes a temporary image view when its animation ends and forwards start
 * and end to optional morph listeners.
 */
package app.lottery.gold

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class GoldAnimatorListener(
    val container: ViewGroup,
    val imageView: ImageView,
    val callback: SharedElementAnim.MorphListener?,
    val animator: ValueAnimator,
    val endCallback: SharedElementAnim.MorphListener?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        endCallback?.onStart(animation)
    }

    /**
     * Android also calls this after cancel, so a cancelled animation still removes its view.
     */
    override fun onAnimationEnd(animation: Animator) {
        container.removeView(imageView)
        callback?.onEnd(animator)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
