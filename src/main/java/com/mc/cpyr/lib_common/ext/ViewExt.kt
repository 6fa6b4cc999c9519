package com.mc.cpyr.lib_common.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner

private const val CLICK_INTERVAL = 500L

// Guards the view against a second tap while the owner is shown: after a tap it takes no taps for a moment.
fun View.singleClick(owner: LifecycleOwner) {
    setOnClickListener { view ->
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, CLICK_INTERVAL)
    }
}
