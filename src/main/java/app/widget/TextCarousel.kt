package app.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Fades a tip text out and in again, one round per [interval], for as long as the page is shown. */
class TextCarousel {
    var interval = 0L
    var animator: ObjectAnimator? = null

    fun start(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f, 1f).apply {
            duration = interval
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
