/*
 * Queues runnables onto the main looper through one Handler, shared by a single instance built
 * lazily on first getInstance call.
 */
package lib.arch.task.executor.main

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
class MainThreadExecutor private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        // The task runs later on the main thread, even when post is called from that thread.
        handler.post(task)
    }

    companion object {
        private val executor by lazy { MainThreadExecutor() }

        @JvmStatic
        fun getInstance(): MainThreadExecutor = executor
    }
}
