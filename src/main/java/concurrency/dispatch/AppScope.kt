package concurrency.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

// Work that outlives any screen (widget updates) runs here; one failure does not cancel the others.
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob()
}
