/*
 * Inflates the LottieWifi layout into this frame each time the view is attached and unbinds it on
 * detach, so the binding exists only while attached and is unset before the first attach.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.wifi.databinding.LottieWifiBinding

internal class FloatLotteryWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LottieWifiBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = LottieWifiBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }
}
