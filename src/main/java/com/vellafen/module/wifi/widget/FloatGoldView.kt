/*
 * Shows a countdown that floats with a jump animation, keyed by an integer index read from XML.
 * The index selects a shared FilterRule whose offset holds a start time in milliseconds. Each
 * attach inflates the layout, starts the animation and restarts the countdown from the time left.
 * Detach stops the countdown and unbinds.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.base.util.asFragmentActivity
import app.modules.wifi.main.R
import app.config.ConfigStore
import app.wifi.databinding.WifiCountdownBinding
import app.model.descriptor.FilterRule
import com.vellafen.baselib.view.anim.JumpAnimator
import java.util.Date
import kotlin.random.Random

internal class FloatGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: WifiCountdownBinding
    /**
     * Set in init before mFloatEntity is first read, because the lazy lookup depends on it.
     */
    private var index: Int = 0

    // Stored entry for this view's index, created and registered on first use
    private val mFloatEntity: FilterRule by lazy {
        ConfigStore.factory.config.rules.firstOrNull { it.kind == index }
            ?: FilterRule(index, 2).apply {
                ConfigStore.factory.config.rules.add(this)
            }
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FloatGoldView)
        index = typedArray.getInteger(R.styleable.FloatGoldView_index, 0)
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = WifiCountdownBinding.inflate(LayoutInflater.from(context), this, true)
        context.asFragmentActivity()?.lifecycle?.apply {
            // Runs only when the context resolves to a FragmentActivity; each view passes its own
            // random value from 0 to 1000 inclusive.
            JumpAnimator(this, this@FloatGoldView, -10f, 5f, -10f).start((0L..1000L).random(Random))
        }
        // Remaining seconds until the countdown since the stored time runs out
        val countDown = binding.countdownView.countdownMinute * 60 * 1000L
        // For example, 5 minutes gives 300000 ms, and 120000 ms after offset this yields 180
        // seconds; once the window has passed, the result is negative.
        val next = (countDown - (Date().time - mFloatEntity.offset)) / 1000
        binding.countdownView.startCountdown(next)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.countdownView.destroy()
        binding.unbind()
    }
}
