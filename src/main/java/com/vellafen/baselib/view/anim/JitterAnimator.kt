/*
 * start replaces any running shake with a new endless one; stop cancels it and sets the view
 * upright, and BaseAnimator calls stop when the lifecycle ends.
 */
package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Shakes the view a little from side to side, over and over. */
class JitterAnimator(lifecycle: Lifecycle, private val view: View) : BaseAnimator(lifecycle) {
    private var animator: ObjectAnimator? = null

    override fun start() {
        stop()
        // Each 600 ms cycle tilts ±6° twice and ends level; the 400 ms delay comes only before the
        // first cycle.
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -6f, 6f, -6f, 6f, 0f).apply {
            duration = 600L
            startDelay = 400L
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
