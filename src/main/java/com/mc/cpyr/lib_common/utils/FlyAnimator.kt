package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Flies copies of a gold icon from where it stands to a target view, one after another, then calls back. */
object FlyAnimator {

    fun fly(container: ViewGroup, view: ImageView, target: View, count: Int, onEnd: () -> Unit) {
        val from = IntArray(2).also { view.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        val base = IntArray(2).also { container.getLocationInWindow(it) }
        for (i in 0 until count) {
            val copy = ImageView(container.context)
            copy.setImageDrawable(view.drawable)
            container.addView(copy, ViewGroup.LayoutParams(view.width, view.height))
            copy.x = (from[0] - base[0]).toFloat()
            copy.y = (from[1] - base[1]).toFloat()
            copy.animate()
                .x((to[0] - base[0]).toFloat())
                .y((to[1] - base[1]).toFloat())
                .setStartDelay(i * 100L)
                .setDuration(500L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        container.removeView(copy)
                        if (i == count - 1) onEnd()
                    }
                })
                .start()
        }
    }
}
