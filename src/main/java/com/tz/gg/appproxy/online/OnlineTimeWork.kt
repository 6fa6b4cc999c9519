/*
 * Keeps a repeating background job that refreshes an online time value, starts a coroutine on an
 * app-wide scope, logs the cached time, and then schedules itself again 10 seconds later. Every
 * request uses one unique work name with REPLACE, so at most one run is pending. enqueueWithDelay
 * starts the chain, and each successful run continues it.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger
import app.online.time.OnWorkCoroutine
import app.online.time.OnlineTimeTool
import app.online.time.TimeCache
import codec.strings.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import shared.scope.AppScope
import codec.strings.StringDecoder

class OnlineTimeWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    companion object {
        val uniqueWorkName = StringDecoder.decode(
            byteArrayOf(
            )
            , 4)

        /**
         * Calling this again before the delay ends replaces the pending run, so the delay counts
         * from the latest call; two calls of 30 seconds made 5 seconds apart give one run at about
         * 35 seconds.
         */
        fun enqueueWithDelay(context: Context, delayInSeconds: Long) {
            val request = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(delayInSeconds, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        try {
            OnlineTimeTool.updateTime()
            // doWork does not wait for this coroutine, so it may still be running after the worker
            // returns.
            AppScope.launch(
                block = OnWorkCoroutine(null)
            )

            val workName = uniqueWorkName
            val msg = ByteStringDecoder.decode(
                byteArrayOf(
                )
                , 144
            )

            // The current cached time is appended to the message, so each log line shows the value
            // after the update.
            ErrorLogger.log(workName, msg + TimeCache.currentValue())

            val appComponent = AppComponentHolder.baseAppComponent
            val application = appComponent.application

            // Schedule this worker again in 10 seconds, replacing any pending run.
            val request = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build()

            WorkManager.getInstance(application)
                .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
        } catch (exception: Exception) {
            // An exception in any step above skips the re-enqueue, so the chain stops until
            // enqueueWithDelay is called again.
            val warnMsg = StringDecoder.decode(
                byteArrayOf(
                )
                , 154
            )

            exception.printStackTrace()
            ErrorLogger.logError(uniqueWorkName, warnMsg + exception)
        }
        // Success is returned even after a failure, so WorkManager never retries this run itself.
        return ListenableWorker.Result.Success()
    }
}
