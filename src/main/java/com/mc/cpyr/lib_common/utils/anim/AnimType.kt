package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.driver.AnimationEvent
import app.animation.lifecycle.driver.LifecycleAnimation
import app.animation.lifecycle.driver.PrimaryPropertyTween
import app.animation.lifecycle.driver.ValueAnimatorAnimation

/** The kinds of page animation: a view's property tween (the wheel's turn) or a plain value (a counter). */
enum class AnimType {
    ROTATION, VALUE
}

/** An animation of the given kind, tied to the owner's lifecycle; [block] gets its event stream. */
fun createAnimManager(
    owner: LifecycleOwner,
    type: AnimType,
    block: (MutableLiveData<AnimationEvent>) -> Unit
): LifecycleAnimation = when (type) {
    AnimType.ROTATION -> PrimaryPropertyTween(owner) { block(it!!) }
    AnimType.VALUE -> ValueAnimatorAnimation(owner, block)
}
