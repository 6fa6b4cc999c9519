package app.lottery.gold

import android.animation.ValueAnimator
import android.view.View

/** Moves a flying icon between two bounds as its animator runs (0..1), telling the callback the progress. */
class PositionAnimatorListener(
    val callback: SharedElementAnim.MorphListener?,
    val view: View,
    val startBounds: SharedElementAnim.Bounds,
    val endBounds: SharedElementAnim.Bounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        callback?.update(progress)
        SharedElementAnim.interpolateBounds(view, startBounds, endBounds, progress)
    }
}
