package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.animation.lifecycle.driver.ValueAnimatorAnimation
import app.reward.goldui.GoldBindLambda

/**
 * The award dialogs' gold number: counts up to the amount it is given, on the lifecycle of the owner the
 * dialog tags it with.
 */
class MySelfGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val goldText = TextView(context).also { addView(it) }

    fun getMyselfGold(): TextView = goldText

    fun setGoldNum(number: Float) {
        val owner = findViewTreeLifecycleOwner() ?: return
        ValueAnimatorAnimation(owner, GoldBindLambda(owner, this, number)).start(this, 1000L, 0f, number)
    }
}
