package app.navigation.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a block once after a delay in the given scope. A result that arrives first marks the handle [Handle.shown],
 * and the block is then skipped.
 */
class TimeoutTimer(private val scope: CoroutineScope) {

    fun schedule(delayMillis: Long, block: () -> Unit): Handle {
        val handle = Handle()
        handle.job = scope.launch {
            delay(delayMillis)
            if (handle.shown.compareAndSet(false, true)) {
                block()
            }
        }
        return handle
    }

    class Handle {
        val shown = AtomicBoolean(false)
        internal var job: Job? = null

        fun cancel() {
            job?.cancel()
        }
    }
}
