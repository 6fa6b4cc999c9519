/*
 * start replaces any running turn with an endless rotation through the given angles, one pass each
 * second; stop cancels it and sets the rotation back to 0, which BaseAnimator also does when the
 * lifecycle ends.
 */
package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Turns the view through the given angles, over and over. */
class SpinAnimator(lifecycle: Lifecycle, private val view: View, private vararg val angles: Float) : BaseAnimator(lifecycle) {
    private var animator: ObjectAnimator? = null

    override fun start() {
        stop()
        // Given a single angle, ObjectAnimator starts from the view's current rotation.
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, *angles).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun stop() {
        animator?.cancel()
        animator = null
        view.rotation = 0f
    }
}
