package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

// The cash progress bar of the wallet dialogs: the money gathered against the amount to reach.
class CashProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
        it.max = 100
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var mMoney = 0F
        set(value) {
            field = value
            update()
        }

    var mMax = 0
        set(value) {
            field = value
            update()
        }

    var animator: ValueAnimator? = null

    private fun update() {
        val target = if (mMax > 0) (mMoney / mMax * 100).toInt().coerceIn(0, 100) else 0
        animator?.cancel()
        animator = ValueAnimator.ofInt(bar.progress, target).apply {
            duration = 500L
            addUpdateListener { bar.progress = it.animatedValue as Int }
            start()
        }
    }
}
