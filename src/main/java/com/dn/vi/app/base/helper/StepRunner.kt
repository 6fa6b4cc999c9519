package com.dn.vi.app.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs its actions one after another; an action that answers false ends the run ([failedAction]). [onDone] and
 * [completeAction] follow the last one.
 */
class StepRunner(private val onDone: (() -> Unit)?) {

    private val actions = ArrayList<Action>()
    var failedAction: Runnable? = null
    var completeAction: Runnable? = null

    fun add(action: Action) {
        actions.add(action)
    }

    suspend fun run() {
        for (action in actions) {
            if (!action.run()) {
                failedAction?.run()
                return
            }
        }
        onDone?.invoke()
        completeAction?.run()
    }

    abstract class Action {
        abstract suspend fun run(): Boolean
    }

    /** Hands an action's answer back to the run that waits for it. */
    class StepContinuation(private val continuation: Continuation<Boolean>) {
        fun resume(value: Boolean) = continuation.resume(value)
    }
}
