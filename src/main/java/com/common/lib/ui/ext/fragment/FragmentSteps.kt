package com.common.lib.ui.ext.fragment

import androidx.fragment.app.Fragment
import app.ui.toast.ToastUtil
import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a step to [runner] that waits until [block] hands its answer to the continuation. */
fun Fragment.addStep(runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.add(object : StepRunner.Action() {
        override suspend fun run(): Boolean = suspendCoroutine { block(it) }
    })
}

fun Fragment.showToast(text: CharSequence) = ToastUtil.showToast(text)
