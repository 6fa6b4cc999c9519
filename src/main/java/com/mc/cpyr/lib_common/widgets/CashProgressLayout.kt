/*
 * Shows money against a maximum as a percentage on the two-bar progress binding. Setting mMoney or
 * mMax recomputes the target and starts a half-second ValueAnimator from mProgress's current
 * value. Each frame goes to a ProgressAnimatorListener built with this view, and then
 * executePendingBindings pushes mProgress into the bars.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import app.reward.goldui.ProgressAnimatorListener
import com.mc.cpyr.lib_common.databinding.LibcommonLayoutCashProgressBinding

// The cash progress bar of the wallet dialogs: the money gathered against the amount to reach.
class CashProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding = LibcommonLayoutCashProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The same field the binding reads on each executeBindings.
     */
    val mProgress = ObservableField<Int>().also { binding.progress = it }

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
        // Example: mMoney 0.3 with mMax 1 gives 30; mMoney 2 with mMax 1 gives 200, clamped to
        // 100; an mMax of 0 or less gives 0.
        val target = if (mMax > 0) (mMoney / mMax * 100).toInt().coerceIn(0, 100) else 0
        // Each setter restarts the animation, so setting both in a row cancels the first run at
        // once.
        animator?.cancel()
        // Starts from 0 while mProgress is unset.
        animator = ValueAnimator.ofInt(mProgress.get() ?: 0, target).apply {
            duration = 500L
            addUpdateListener(ProgressAnimatorListener(this@CashProgressLayout))
            addUpdateListener { binding.executePendingBindings() }
            start()
        }
    }
}
