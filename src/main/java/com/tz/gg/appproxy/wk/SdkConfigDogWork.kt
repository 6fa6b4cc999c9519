/*
 * Periodic WorkManager watchdog that, once the proxy has started, checks whether the SDK config,
 * the last refresh time and the cached config are present, and schedules the matching update work
 * for each one that is missing. The companion initializer builds the static labels once, and they
 * are used for logging. Each run reports success, prunes finished work and then schedules itself
 * again, so the check repeats on its own.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import sdk.logging.ErrorLogger.Logger
import sdk.logging.ErrorLogger as Loggers
import com.google.common.util.concurrent.ListenableFuture
import com.sdk.core.config.data.manager.ConfigManager
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as TextDecoder
import app.cache.probe.AppProxy
import app.config.api.model.SessionManager
import app.work.schedule.WorkScheduler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ooOoOo00.oo0o0O0O.oooO0oO

class SdkConfigDogWork(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    companion object {
        @JvmField
        val logTag: String

        @JvmField
        val storeName: String

        init {
            //异或链解码日志标签
            val bytes = byteArrayOf()
            // Walking from the end leaves each predecessor unchanged when it is used, so every
            // byte is XORed with the original byte before it; the first byte is then XORed with a
            // fixed key.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (63 xor bytes[0].toInt()).toByte()
            logTag = String(bytes, Charsets.UTF_8)
            // Derived from logTag, so logTag must be assigned first.
            storeName = StringCodec.decodeAppend(byteArrayOf(), 140, StringBuilder(), logTag)
        }

        /**
         * Looked up again by storeName on every access.
         */
        private val logger: Logger
            get() = Loggers.getLogger(storeName)
    }

    /**
     * The future completes only when the coroutine sets its result, not when startWork returns.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture<Result> {
        GlobalScope.launch {
            // When not started, all three checks are skipped, but the run still succeeds and
            // reschedules.
            if (AppProxy.isStarted) {
                val config = ConfigManager.getInstance().getConfig()
                if (config == null) {
                    logger.asW(logTag + TextDecoder.decode(byteArrayOf(), 200))
                    WorkScheduler.instance.scheduleSdkConfigUpdate(0L)
                } else {
                    logger.asD(logTag + oooO0oO.ooOooO(byteArrayOf(), 14))
                }

                if (SessionManager.lastRefreshTime == null) {
                    WorkScheduler.instance.scheduleOlCfgUpdate(3L)
                    logger.asD(oooO0oO.ooOooO(byteArrayOf(), 76))
                }
                if (AppProxy.cachedConfig() == null) {
                    WorkScheduler.instance.scheduleSdkMmc(1L)
                    logger.asD(oooO0oO.ooOooO(byteArrayOf(), 68))
                }
            }
            // Success is set on every path, because missing data is handled by scheduling other
            // work rather than by failing this run.
            it.set(Result.Success())
            // Finished work records are cleared before this worker schedules itself again with
            // delay 15.
            WorkManager.getInstance(applicationContext).pruneWork()

            //再次调度本任务
            WorkScheduler.instance.scheduleSdkConfigDog(15L)
        }
    }
}
