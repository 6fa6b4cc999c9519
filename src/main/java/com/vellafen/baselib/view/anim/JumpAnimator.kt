package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Moves the view up and down through the given offsets, over and over, after the given delay. */
class JumpAnimator(lifecycle: Lifecycle, private val view: View, private vararg val offsets: Float) : BaseAnimator(lifecycle) {
    private var animator: ObjectAnimator? = null

    override fun start() = start(0L)

    fun start(delay: Long) {
        stop()
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *offsets).apply {
            duration = 1000L
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun stop() {
        animator?.cancel()
        animator = null
        view.translationY = 0f
    }
}
