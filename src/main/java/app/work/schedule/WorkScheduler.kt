/*
 * Schedules one-time WorkManager jobs for several worker types and records a tracking message
 * after each scheduling step. Every request goes through configureRequest, which requires a
 * connected network, sets linear backoff and adds an optional initial delay, and is enqueued as
 * unique work with REPLACE, so a repeated call restarts the pending job and its delay.
 * scheduleAliveSt first queries the existing unique work asynchronously and decides in a
 * background task whether to enqueue. The shared disabled flag short-circuits every public
 * schedule call.
 */
package app.work.schedule

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.lifecycle2.ExecutorAdapter
import app.cache.probe.AppProxy
import app.base.di.AppComponentHolder
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.util.Calendar
import java.util.concurrent.TimeUnit

object WorkScheduler {

    // When set, none of the schedule calls enqueue any work.
    var disabled = false

    val instance: WorkScheduler
        get() = this

    /**
     * A getter, so the context is read from AppComponentHolder on each access rather than stored.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    fun formatCalendar(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1; no field is zero-padded, so nine minutes
        // prints as 9, not 09.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        return "$year-$month-$day $hour:$minute:$second"
    }

    /**
     * Returns the distance between value and the current second of the minute, falling back to
     * value when they match. With value 30 at second 10 it returns 20; at second 50 it also
     * returns 20; at second 30 the delta is 0, so it returns 30.
     */
    fun calcSecondsOffset(value: Int): Int {
        val now = Calendar.getInstance()
        val delta = Math.abs(value - now.get(Calendar.SECOND))
        return if (delta > 0) delta else value
    }

    fun scheduleSdkConfigDog(initialDelaySeconds: Long) {
        if (disabled) return
        val workRequest = configureRequest(
            OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java),
            initialDelaySeconds,
        ).build()
        val manager = WorkManagerImpl.getInstance(context)
        // REPLACE cancels any existing work under this unique name, so calling again restarts the
        // countdown from the new delay.
        manager.enqueueUniqueWork(SdkConfigDogWork.logTag, ExistingWorkPolicy.REPLACE, workRequest)
        // The tracking message is two helper-returned strings with the delay placed between them.
        AppProxy.ActivityTracker.getTaskStore().track(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 40) + initialDelaySeconds +
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 186)
        )
    }

    fun scheduleAppAlive(initialDelaySeconds: Long) {
        if (disabled) return
        val manager = WorkManagerImpl.getInstance(context)
        val workRequest = configureRequest(
            OneTimeWorkRequest.Builder(AppAliveWork::class.java),
            initialDelaySeconds,
        ).build()
        manager.enqueueUniqueWork(AppAliveWork.TAG, ExistingWorkPolicy.REPLACE, workRequest)
        AppProxy.ActivityTracker.getTaskStore().track(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 24) + initialDelaySeconds +
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 40)
        )
    }

    fun scheduleOlCfgUpdate(initialDelaySeconds: Long) {
        if (disabled) return
        val workRequest = configureRequest(
            OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java),
            initialDelaySeconds,
        ).build()
        val manager = WorkManagerImpl.getInstance(context)
        manager.enqueueUniqueWork(OlCfgUpdateWork.workKey, ExistingWorkPolicy.REPLACE, workRequest)
        AppProxy.ActivityTracker.getTaskStore().track(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 199) + initialDelaySeconds +
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 27)
        )
    }

    fun scheduleAliveSt(initialDelaySeconds: Long) {
        if (disabled) return
        val manager = WorkManagerImpl.getInstance(context)
        // The query result arrives as a future; the decision to enqueue waits until it completes.
        val future = manager.getWorkInfosForUniqueWork(AliveStWork.TAG)
        val task = AliveStCheckTask(future, initialDelaySeconds, manager)
        val executor = io.reactivex.rxjava3.schedulers.Schedulers.io()
        // The listener runs AliveStCheckTask on the RxJava io scheduler once the future completes,
        // keeping future.get() off the caller's thread.
        future.addListener(task, ExecutorAdapter(executor))
    }

    fun scheduleSdkMmc(initialDelaySeconds: Long) {
        if (disabled) return
        val manager = WorkManagerImpl.getInstance(context)
        val workRequest = configureRequest(
            OneTimeWorkRequest.Builder(SdkMMCWork::class.java),
            initialDelaySeconds,
        ).build()
        // Unlike the other jobs, the unique name comes from a helper call, not a constant on the
        // worker class.
        manager.enqueueUniqueWork(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 241),
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        AppProxy.ActivityTracker.getTaskStore().track(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 166) + initialDelaySeconds +
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 163)
        )
    }

    fun scheduleSdkConfigUpdate(initialDelaySeconds: Long) {
        if (disabled) return
        val workRequest = configureRequest(
            OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java),
            initialDelaySeconds,
        ).build()
        val manager = WorkManagerImpl.getInstance(context)
        manager.enqueueUniqueWork(SdkConfigUpdateWork.NAME, ExistingWorkPolicy.REPLACE, workRequest)
        // This path reports through onStopped rather than track, unlike the other schedule
        // methods.
        AppProxy.ActivityTracker.getTaskStore().onStopped(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 55) + initialDelaySeconds +
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 44)
        )
    }

    /**
     * Returns the builder rather than a built request so callers can override settings before
     * build(), as AliveStCheckTask does with its constraints. A delay of zero or below leaves the
     * request with no initial delay, so it can run as soon as the network constraint is met.
     */
    fun configureRequest(
        builder: OneTimeWorkRequest.Builder,
        delaySeconds: Long,
    ): OneTimeWorkRequest.Builder {
        val constraints = Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build()
        val configured = builder
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
        return if (delaySeconds > 0) {
            configured.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        } else {
            configured
        }
    }

    /**
     * Decides whether to enqueue AliveStWork from the WorkInfo list for its unique name, using
     * only the first entry.
     */
    private class AliveStCheckTask(
        private val future: ListenableFuture<List<WorkInfo>>,
        private val delay: Long,
        private val workManager: WorkManager,
    ) : Runnable {
        override fun run() {
            var matchingInfo: WorkInfo? = null

            try {
                // Any exception from get() is swallowed and leaves matchingInfo null, which the
                // check below treats the same as having no earlier request, so the work is
                // enqueued.
                val workInfos = future.get()
                if (workInfos != null) {
                    matchingInfo = workInfos.firstOrNull() as WorkInfo?
                }
            } catch (e: Throwable) {
            }

            // Reschedule only when there is no earlier request or it has already finished.
            if (matchingInfo == null || matchingInfo.state.isFinished) {
                // Constraints.NONE replaces the network requirement set by configureRequest, so
                // this job can run offline; the backoff and delay settings are kept.
                val workRequest = configureRequest(
                    OneTimeWorkRequest.Builder(AliveStWork::class.java),
                    delay,
                ).setConstraints(Constraints.NONE).build()
                workManager.enqueueUniqueWork(AliveStWork.TAG, ExistingWorkPolicy.REPLACE, workRequest)
                AppProxy.ActivityTracker.getTaskStore().track(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 205) + delay +
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 75)
                )
            } else {
                // A request that is still enqueued, running or blocked is left in place, and only
                // the TAG plus a suffix is reported.
                AppProxy.ActivityTracker.getTaskStore().onStopped(
                    AliveStWork.TAG + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 157)
                )
            }
        }
    }
}
