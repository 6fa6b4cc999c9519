/*
 * Shows an image whose icon spins while attached, with the animation tied to the hosting
 * activity's lifecycle; a fresh binding is inflated on every attach and unbound on detach.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.base.util.asFragmentActivity
import app.wifi.databinding.WifiImageBinding
import com.vellafen.baselib.view.anim.SpinAnimator

internal class FloatLotteryView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    private lateinit var binding: WifiImageBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = WifiImageBinding.inflate(LayoutInflater.from(context), this, true)
        // No spin starts when the context is not a FragmentActivity.
        context.asFragmentActivity()?.apply {
            SpinAnimator(lifecycle, binding.icon, -90f, 360f, -90f).start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }
}
