/*
 * Runs one step of a timed sequence of tracked events each time the worker starts, keeping the
 * current step index and last run time in WorkPrefs. On the first step it compares the time since
 * AppProxy's last sync with the first delay and reschedules itself if that delay has not yet
 * passed. Otherwise it tracks the event for the current step and stores the next index. It then
 * asks WorkScheduler to run it again after the gap between the two steps' delays.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.widget.ui.core.ext.util.CommonUtils as AdTmplImageTextBinding
import app.cache.probe.EventTracker
import app.work.schedule.WorkScheduler
import app.cache.probe.AppProxy
import codec.strings.StringDecoder as ByteMask
import sdk.logging.ErrorLogger
import app.base.data.local.prefs.work.WorkPrefs
import com.google.common.util.concurrent.ListenableFuture
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as ShortDecoder
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// 按步骤依次上报事件，每一步之后按相邻步骤的延时差重新调度自己
class AliveStWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    companion object {
        /**
         * Unmasks the byte array in place and reads it as UTF-8; the result prefixes log lines and
         * is the future's debug label.
         */
        val TAG: String = byteArrayOf().let {
            ByteMask.unmask(it, 60)
            String(it, Charsets.UTF_8)
        }
        /**
         * The logger name is derived from TAG, so TAG must be initialised first, which its earlier
         * position in the companion ensures.
         */
        private val LOGGER_NAME: String = StringCodec.joinDecoded(byteArrayOf(), 254, StringBuilder(), TAG)
        private fun getLogger() = ErrorLogger.getLogger(LOGGER_NAME)

        // 当前步骤的序号
        private val PREF_KEY: String = byteArrayOf().let { StringCodec.decode(it, 218, it, Charsets.UTF_8) }

        // 最后一次运行的时间
        private val LAST_RUN_KEY: String = byteArrayOf().let { StringCodec.decode(it, 123, it, Charsets.UTF_8) }

        // 每一步的延时, 以秒为单位
        private val DELAYS = longArrayOf()

        // 每一步上报的事件名
        private val STEPS = arrayOf(
            byteArrayOf().let { StringCodec.decode(it, 147, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 182, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 171, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 240, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 109, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 208, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 198, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 63, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 74, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 72, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 40, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 31, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 144, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 81, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 55, it, Charsets.UTF_8) },
            byteArrayOf().let { StringCodec.decode(it, 229, it, Charsets.UTF_8) }
        )
    }

    /**
     * Does its work in a GlobalScope coroutine, so the future completes later; each path that
     * reaches completer.set reports Result.retry().
     */
    override fun startWork(): ListenableFuture<Result> {
        val startBytes = byteArrayOf()
        // Runs from the end so that each byte is XORed with its still-unchanged predecessor; byte
        // 0 is then XORed with a fixed constant.
        for (i in startBytes.size - 1 downTo 1) {
            startBytes[i] = (startBytes[i].toInt() xor startBytes[i - 1].toInt()).toByte()
        }
        startBytes[0] = (171.toByte().toInt() xor startBytes[0].toInt()).toByte()
        getLogger().logMessage("$TAG ${String(startBytes, Charsets.UTF_8)}")

        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {

                // 开始总是step == 0
                val step = WorkPrefs.getPrefs().getInt(PREF_KEY, 0)
                // 初始化last time为0
                WorkPrefs.putLong(LAST_RUN_KEY, 0)

                // Worker第一次运行时，检测上次同步时间到现在有没有超过第一次的delay
                if (step == 0) {
                    // A null LiveData value or a thrown exception both fall back to 0, which makes
                    // the elapsed time very large and skips the wait.
                    val lastSyncTime = try {
                        AppProxy.getLastSyncTimeLive().value ?: 0L
                    } catch (e: Exception) {
                        0L
                    }
                    val firstDelay = DELAYS[0]
                    // Values are in milliseconds; for example, with a 60 s first delay and a sync
                    // 20 s ago, 20000 - 60000 = -40000. abs also treats a sync time in the future
                    // as elapsed distance.
                    val deltaTime = abs(System.currentTimeMillis() - lastSyncTime) - firstDelay * 1000L

                    if (deltaTime < 0L) {
                        // 依旧重试
                        completer.set(Result.retry())
                        getLogger().logWarning(ShortDecoder.decode(byteArrayOf(), 64))

                        // Integer division truncates, so +1 rounds up: -40000 ms gives 40 + 1 = 41
                        // s, which lands after the delay has passed.
                        WorkScheduler.instance.scheduleAliveSt(abs(deltaTime) / 1000L + 1L)
                        return@launch
                    }
                }

                // getOrNull turns a stored index outside STEPS, such as a negative one, into null
                // instead of throwing.
                var eventName = STEPS.getOrNull(step)
                if (eventName == null) {
                    completer.set(Result.retry())
                    getLogger().logWarning("${ShortDecoder.decode(byteArrayOf(), 10)}$step")
                    return@launch
                }

                EventTracker.instance.track(eventName)

                val nowTime = System.currentTimeMillis()
                // 标记为last run
                WorkPrefs.saveLong(LAST_RUN_KEY, nowTime)
                val logger = getLogger()
                val builder = StringBuilder()
                builder.append(TAG)
                StringCodec.appendDecoded(byteArrayOf(-72, -29), 152, builder, step)
                logger.logMessage(builder.append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 179)).append(eventName).toString())

                // Retry is reported even on success; the next run is arranged explicitly below.
                completer.set(Result.retry())

                // 下次间隔，简单的向后累加
                val nextStep = if (step + 1 >= STEPS.size) STEPS.lastIndex else step + 1
                if (nextStep != step) {
                    // 标记为下次
                    WorkPrefs.putInt(PREF_KEY, nextStep)

                    // DELAYS holds offsets from the start, read in parallel with STEPS; for
                    // example, 300 - 60 gives a wait of 240 s.
                    val waitSeconds = (DELAYS[nextStep] - DELAYS[step])

                    // Only when logging at level 1 is enabled does it decode the message and print
                    // the planned time, nowTime plus waitSeconds.
                    if (AdTmplImageTextBinding.isLoggable(1)) {
                        val nextBytes = byteArrayOf()
                        // Uses the same backward XOR chain as startWork, over the first 13 bytes.
                        for (i in 12 downTo 1) {
                            nextBytes[i] = (nextBytes[i].toInt() xor nextBytes[i - 1].toInt()).toByte()
                        }
                        nextBytes[0] = (115.toByte().toInt() xor nextBytes[0].toInt()).toByte()
                        ErrorLogger.log("${String(nextBytes, Charsets.UTF_8)} ${WorkScheduler.formatCalendar(Calendar.getInstance().apply {
                            timeInMillis = nowTime + waitSeconds * 1000L
                        })}")
                    }

                    WorkScheduler.instance.scheduleAliveSt(waitSeconds)
                }
            }

            // CallbackToFutureAdapter uses this return value only as the future's debug label.
            TAG
        }
    }
}
