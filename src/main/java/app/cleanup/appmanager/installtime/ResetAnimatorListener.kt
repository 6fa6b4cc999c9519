package app.cleanup.appmanager.installtime

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs the search bar's follow-up step once its width animation ends. */
class ResetAnimatorListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
