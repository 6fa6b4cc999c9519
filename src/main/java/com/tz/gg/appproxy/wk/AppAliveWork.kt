/*
 * Keeps a once-a-day counter in CacheHolder and reports each step through EventTracker, running as
 * a WorkManager job that reschedules itself. startWork hands AliveCheckRunner to
 * CallbackToFutureAdapter. The runner loads the stored record, starts the counter at 1 or raises
 * it by one once a day has passed, then completes the future. Only after that does it ask
 * WorkScheduler for the next run at 01:00:01 tomorrow. TAG and STORAGE_KEY are built once in the
 * companion init and shared by the logger and every cache read and write.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.probe.EventTracker
import app.work.schedule.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import codec.strings.StringDecoder as StringCipher
import com.lib.common.util.data.cache.CacheHolder
import sdk.logging.ErrorLogger
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import codec.strings.StringDecoder

class AppAliveWork(context: Context, workerParams: WorkerParameters) : ListenableWorker(
    context,
    workerParams
) {
    /**
     * A single stateless resolver shared by every run; attachCompleter only launches a coroutine
     * on Dispatchers.Default and returns at once, so the future stays pending until the coroutine
     * calls set.
     */
    object AliveCheckRunner : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.Default) {
                logger.i(StringCipher.decode(byteArrayOf(), 157))
                val proxy = CacheHolder
                val cache = proxy.load(STORAGE_KEY)
                val now = Calendar.getInstance()
                // A missing record and a zero count are handled alike: the counter is written as 1
                // with no time check.
                if (cache == null || cache.count == 0) {
                    logger.i("${StringDecoder.decode(byteArrayOf(), 43)}${cache?.count})")
                    EventTracker.instance.track(StringCipher.decode(byteArrayOf(), 242))
                    proxy.save(STORAGE_KEY, 1)
                } else {
                    val last = Calendar.getInstance().apply {
                        timeInMillis = cache.timeMillis
                    }
                    // the count may grow once the day after the last record has reached 01:00:01
                    val next = Calendar.getInstance().apply {
                        timeInMillis = cache.timeMillis
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }
                    logger.d("${WorkScheduler.formatCalendar(last)}${StringDecoder.decode(byteArrayOf(), 126)}" +
                            "${WorkScheduler.formatCalendar(next)}${StringDecoder.decode(byteArrayOf(), 6)}${WorkScheduler.formatCalendar(now)}")

                    // Counting needs the run to pass the first 01:00:01 after the day of the last
                    // record. A record at 23:30 counts again at 01:05 that night, but a record at
                    // 00:30 must wait almost 25 hours.
                    if (now.after(next)) {
                        logger.i("${StringCipher.decode(byteArrayOf(), 40)}${cache.count}" +
                                "${StringCipher.decode(byteArrayOf(), 82)}${cache.count + 1})")
                        EventTracker.instance.track(StringCipher.decode(byteArrayOf(), 239))
                        proxy.save(STORAGE_KEY, cache.count + 1)
                    } else {
                        logger.w("${StringCipher.decode(byteArrayOf(), 195)}${cache.count})")
                    }
                }
                // The future succeeds before the next run is scheduled, so the job's result does
                // not depend on the scheduling call below.
                completer.set(Result.success())

                // the next run is due at 01:00:01 tomorrow
                val next = Calendar.getInstance().apply {
                    set(
                        now[Calendar.YEAR],
                        now[Calendar.MONTH],
                        now[Calendar.DAY_OF_MONTH],
                        1,
                        0,
                        1
                    )
                    // Setting today's 01:00:01 and then adding a day always targets tomorrow. At
                    // 00:30 that skips today's 01:00:01 and waits about 24.5 hours. The six-field
                    // set leaves milliseconds from the current time.
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                val delayMill = next.timeInMillis - System.currentTimeMillis()
                // Splits the delay into h:m:s. For example, 39,661,000 ms is 39,661 s, which gives
                // 11 hours, 661 − 660 = 1 minute and 39,661 − 39,660 = 1 second.
                logger.i(
                    "${StringDecoder.decode(byteArrayOf(), 96)}${WorkScheduler.formatCalendar(next)}" +
                            "${StringCipher.decode(byteArrayOf(), 170)}${delayMill / 1000 / 60 / 60}" +
                            ":${delayMill / 1000 / 60 - delayMill / 1000 / 60 / 60 * 60}" +
                            ":${delayMill / 1000 - delayMill / 1000 / 60 * 60})"
                )
                // The delay is passed in whole seconds, and the remaining milliseconds are dropped
                // by the integer division.
                WorkScheduler.instance.scheduleAppAlive(delayMill / 1000)
            }
            // CallbackToFutureAdapter uses this return value only as a label in the future's debug
            // text.
            return TAG
        }
    }

    companion object {
        @JvmField
        val TAG: String

        @JvmField
        val STORAGE_KEY: String

        init {
            // each byte is XOR-chained with the one before it, the first one with a fixed key
            val tagBytes = byteArrayOf()
            for (i in tagBytes.size - 1 downTo 1) {
                tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
            }
            tagBytes[0] = (128 xor tagBytes[0].toInt()).toByte()
            TAG = String(tagBytes, Charsets.UTF_8)
            val keyBytes = byteArrayOf()
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (11 xor keyBytes[0].toInt()).toByte()
            STORAGE_KEY = String(keyBytes, Charsets.UTF_8)
        }

        /**
         * A getter rather than a stored field, so ErrorLogger.tag(TAG) is called again on each log
         * line.
         */
        private val logger: ErrorLogger.Printer
            get() = ErrorLogger.tag(TAG)
    }

    /**
     * WorkManager calls this for each run and waits on the returned future.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(AliveCheckRunner)
}
