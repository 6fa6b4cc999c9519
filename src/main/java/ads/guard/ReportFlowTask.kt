package ads.guard

import app.work.schedule.WorkScheduler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body ForegroundListener launches once per process, 10 s after the app first comes to the
 * foreground (built as a compiled suspend lambda: the caller hands no completion). It starts the alive-step reports;
 * the daily alive report (WorkScheduler.scheduleAppAlive) is not started, because its call throws at AppAliveWork's
 * hidden name and, on this thread, the crash handler would end the process.
 */
class ReportFlowTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = WorkScheduler.scheduleAliveSt(0L)
}
