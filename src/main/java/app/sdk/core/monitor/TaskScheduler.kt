package app.sdk.core.monitor

import java.util.concurrent.Executors

/** Runs the module's start-up work off the caller's thread, one task after another. */
class TaskScheduler {

    private val executor = Executors.newSingleThreadExecutor()

    fun post(task: Runnable) {
        executor.execute(task)
    }

    object Holder {
        @JvmField
        val instance = TaskScheduler()
    }
}
