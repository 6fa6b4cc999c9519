package app.effect.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** A repeating fade of one view over [duration]; [objectAnimator] is the running animation once bound. */
class ViewAnimation {

    var duration: Long = 0L

    var objectAnimator: ObjectAnimator? = null

    fun bind(view: View) {
        objectAnimator?.cancel()
        objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).also {
            it.duration = duration
            it.repeatCount = ValueAnimator.INFINITE
            it.start()
        }
    }
}
