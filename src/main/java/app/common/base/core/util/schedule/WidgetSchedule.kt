/*
 * Queues widget redraws through WorkManager under one unique name, and hands refresh scheduling on
 * to RefreshScheduler.
 */
package app.common.base.core.util.schedule

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.common.support.core.base.refresh.RefreshScheduler
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import sdk.logging.ErrorLogger
import java.util.concurrent.TimeUnit

// Queues the weather widgets' next redraw, replacing any one already queued.
fun scheduleUpdate(context: Context, delaySeconds: Long) {
    val builder = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
    // Zero or a negative delay queues the work to run without waiting.
    if (delaySeconds > 0L) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
    val request = builder
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
        .addTag("upt:widget")
        .build()
    // REPLACE cancels an unfinished request of the same name, so only the latest delay counts. For
    // example, asking for 30 s and then, 10 s later, for 30 s again runs once, about 40 s after
    // the first call.
    WorkManager.getInstance(context).enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request)
    ErrorLogger.tag("upt:widget").debug("enqueued widget update [$delaySeconds")
}

fun scheduleRefresh(context: Context, delaySeconds: Long) = RefreshScheduler.schedule(context, delaySeconds)
