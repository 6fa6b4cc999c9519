/*
 * Refreshes the home-screen widgets of two provider classes from a WorkManager worker and then
 * schedules its own next run. startWork hands the work to a coroutine on the IO dispatcher, which
 * may refresh the notification and then calls update with the future's completer. update counts
 * refreshed widgets per provider and completes the future itself. A successful pass re-enqueues
 * this worker under a unique name, which keeps the refresh repeating.
 */
package com.mc.cpyr.mrhtq.work

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import concurrency.dispatch.AppDispatchers
import concurrency.dispatch.AppScope
import app.widget.update2.WeatherNotification
import app.widget.update2.WeatherWidgetUpdater
import app.widget.update2.WeatherWidgetProvider
import app.work.schedule.WorkScheduler
import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger
import kit.core.util.CoroutineLaunchers.CoroutineHelpers

class WidgetUpdaterWork(context: Context,
                        workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    /**
     * The returned future completes only when update calls set on the completer, not when this
     * method returns.
     */
    override fun startWork(): ListenableFuture<Result> {
        ErrorLogger.tag(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 135))
                .debug(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 94))
        return CallbackToFutureAdapter.getFuture<Result>(object : CallbackToFutureAdapter.Resolver<Result> {
            override fun attachCompleter(callback: CallbackToFutureAdapter.Completer<Result>): Any {
                val ppContext = applicationContext
                // Capturing the context first lets the background job work without touching the
                // worker's getters off the calling thread.
                CoroutineHelpers.launchJob(AppScope, AppDispatchers.io) {
                    // The notification is not refreshed on Android 8.0 and 8.1
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                        // This runs before the widget pass, and update still runs on Android 8.0
                        // and 8.1.
                        WeatherNotification().updateNotification(null)
                    }
                    update(ppContext, callback)
                }
                // The value returned from attachCompleter serves only as a debug label for the
                // future.
                return ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 64)
            }
        })
    }

    private fun update(context: Context,
                       callback: CallbackToFutureAdapter.Completer<Result>): Boolean {
        // Each counter means 0 when there are no widgets, -1 when an update threw, and the widget
        // count on success.
        var wup = 0
        var wup2 = 0

        val cw: AppWidgetManager = AppWidgetManager.getInstance(context)
        // A failed lookup becomes an empty array, so it counts as having no widgets rather than as
        // a failure.
        val ids: IntArray = try {
            cw.getAppWidgetIds(ComponentName(context, WeatherWidgetProvider::class.java))
        } catch (e: Exception) {
            intArrayOf()
        }
        if (ids.isEmpty()) {
            ErrorLogger.tag(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 37))
                    .debug(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 149))
        } else {
            val provider = WeatherNotification()
            // Set to -1 before the loop so that an exception partway through leaves it negative.
            // If the second of three widgets throws, it stays -1.
            wup = -1
            try {
                for (id in ids) {
                    cw.updateAppWidget(id, provider.buildRemoteViews(context))
                }

                ErrorLogger.tag(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 53))
                        .debug(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 125)
                                + ids.size + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 11))
                wup = ids.size
            } catch (e: Exception) {
            }
        }

        // widget operations 2

        val cw2: AppWidgetManager = AppWidgetManager.getInstance(context)
        // This is the same pass for the second provider, and it builds its views from the same
        // WeatherNotification.
        val ids2: IntArray = try {
            cw2.getAppWidgetIds(ComponentName(context, WeatherWidgetUpdater::class.java))
        } catch (e: Exception) {
            intArrayOf()
        }

        if (ids2.isEmpty()) {
            ErrorLogger.tag(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 81))
                    .debug(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 13))
        } else {
            val provider = WeatherNotification()
            wup2 = -1
            try {
                for (id in ids2) {
                    cw2.updateAppWidget(id, provider.buildRemoteViews(context))
                }

                ErrorLogger.tag(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 227))
                        .debug(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 107)
                                + ids2.size + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 110))
                wup2 = ids2.size
            } catch (e: Exception) {
            }
        }

        // A retry happens only when both providers had widgets and both passes threw. For example,
        // -1 and 0 gives success, and so does 3 and -1.
        if (wup < 0 && wup2 < 0) {
            callback.set(Result.retry())

        } else {
            callback.set(Result.success())
            // A delay from calcSecondsOffset(60) is applied only when positive; zero or less
            // enqueues the next run immediately.
            val rr = WorkScheduler.calcSecondsOffset(60)
            val application: Application = AppComponentHolder.baseAppComponent.application()
            val builder = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
            // Linear backoff of 10 seconds governs the spacing of runs that end in retry.
            val work = (if (rr > 0) builder.setInitialDelay(rr.toLong(), TimeUnit.SECONDS) else builder)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                    .addTag("upt:widget")
                    .build()
            // REPLACE under the fixed unique name keeps at most one pending follow-up, so
            // overlapping runs don't pile up chains.
            WorkManager.getInstance(application).enqueueUniqueWork("upt:widget",
                    ExistingWorkPolicy.REPLACE, work)
            ErrorLogger.tag("upt:widget").debug("enqueued widget update [$rr")
        }
        // startWork does not read this value; the outcome reaches WorkManager only through the
        // callback.
        return false
    }

    companion object {
        private val TAG = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 87)
    }
}
