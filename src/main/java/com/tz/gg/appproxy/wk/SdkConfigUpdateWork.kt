/*
 * Polls the app's config state from a WorkManager worker and then reschedules itself. startWork
 * returns a future that a coroutine completes: after 10 s it checks checkCfgState once per second,
 * up to 10 times, and stops early on a settled result or when the worker is stopped. On success
 * the next run is scheduled with 3600; otherwise with 15 if no SDK config is held, else 1800.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.TextBuilder as TagDecoder
import com.google.common.util.concurrent.ListenableFuture
import sdk.logging.ErrorLogger as LogKit
import com.proxy.app.config.AppConfigManager
import app.work.schedule.WorkScheduler
import com.sdk.core.config.data.manager.ConfigManager as SdkConfigHolder
import com.tz.gg.appproxy.AppCfgState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import codec.strings.StringDecoder as KeyDecoder

class SdkConfigUpdateWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    /**
     * Every way out of the loop reaches a completer.set call, so the future is completed even
     * after a stop.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        if (AppConfigManager.isDebug) {
            AppConfigManager.logger.debug(xorChain(byteArrayOf(), 106, 20))
            AppConfigManager.debugHooks.onWorkStart()
        }
        GlobalScope.launch {
            delay(10000L)
            // Worst case: 10 s plus 10 one-second polls, about 20 s, ending with result still -1.
            var retries = 10
            var result = -1
            // Poll the config state once per second until it settles or the retries run out
            while (retries > 0) {
                delay(1000L)
                if (!isActive || isStopped) break
                result = checkCfgState()
                if (result != -1) break
                retries--
            }
            // The logged count is what is left, so 10 means the first poll settled and 0 means
            // every poll was spent.
            log.info(ByteDecoder.decode(byteArrayOf(), 123) + retries)
            if (result == 0) {
                completer.set(Result.success())
                log.debug(xorChain(byteArrayOf(), 36, 21))
                WorkScheduler.scheduleSdkConfigUpdate(3600L)
            } else {
                // Failure also reports success, so a retry comes only from the reschedule below.
                completer.set(Result.success())
                log.warn(xorChain(byteArrayOf(), 163, 21) + KeyDecoder.decode(byteArrayOf(), 32) + result + ")")
                val nextDelay = if (SdkConfigHolder.getInstance().config == null) 15L else 1800L
                WorkScheduler.scheduleSdkConfigUpdate(nextDelay)
            }
        }
    }

    // 1 = failed, 0 = succeeded, -1 = still pending
    private fun checkCfgState(): Int {
        val state: AppCfgState = AppConfigManager.cfgState
        // Failure is checked first, so a state flagged both ways counts as failed.
        return if (state.isFailure) 1 else if (state.isSuccess) 0 else -1
    }

    override fun onStopped() {}

    companion object {
        @JvmField
        val NAME: String = xorChain(byteArrayOf(), 77)

        @JvmField
        val TAG: String = TagDecoder.decodeWithSuffix(byteArrayOf(), 16, StringBuilder(), NAME)

        private val log: LogKit.Logger get() = LogKit.tag(TAG)

        // Undoes the chained XOR over the bytes, then decodes them as UTF-8
        private fun xorChain(bytes: ByteArray, key: Int, last: Int = bytes.size - 1): String {
            for (i in last downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor key).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }
}
