package com.vellafen.baselib.view.anim

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** An animation on one view that runs until stopped or until its lifecycle ends. */
abstract class BaseAnimator(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    abstract fun start()

    abstract fun stop()

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        lifecycle.removeObserver(this)
    }
}
