package com.kit.coroutine.step.android.ext

import androidx.lifecycle.LifecycleOwner
import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a step to [runner], run for [owner]'s page, that waits until [block] hands its answer to the continuation. */
@Suppress("UNUSED_PARAMETER")
fun addStep(owner: LifecycleOwner, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.add(object : StepRunner.Action() {
        override suspend fun run(): Boolean = suspendCoroutine { block(it) }
    })
}
