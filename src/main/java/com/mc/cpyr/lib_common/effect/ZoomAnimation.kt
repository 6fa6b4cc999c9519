/*
 * Scales the view from 1 to 1.1 and back on both axes over one second, repeating endlessly, and
 * cancels the animator when the owner is destroyed.
 */
package com.mc.cpyr.lib_common.effect

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Makes a button breathe (grow and shrink) until its owner is destroyed.
fun View.startZoomAnimation(owner: LifecycleOwner) {
    // The keyframes end where they begin, so each repeat joins the last without a jump.
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
    ).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
    }
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Cancelling leaves the scale wherever the cycle had reached.
            animator.cancel()
        }
    })
    animator.start()
}
