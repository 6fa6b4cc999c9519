package ads.guard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body ForegroundListener launches once per process, 10 s after the app first comes to the
 * foreground (built as a compiled suspend lambda: the caller hands no completion). What the flow reports is not
 * shown by any caller, so it does no work here.
 */
class ReportFlowTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
