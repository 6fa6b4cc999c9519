/*
 * Refreshes the online session configuration in the background when the stored response has aged
 * past a limit that depends on its status. WorkManager calls startWork, which hands the shared
 * UpdateAction resolver to CallbackToFutureAdapter. The resolver runs the check on an IO
 * coroutine, reports success and then asks WorkScheduler for the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.cache.probe.AppProxy
import app.config.api.model.OnlinePersistence
import app.config.api.model.SessionManager
import app.work.schedule.WorkScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.logging.ErrorLogger as LogManager
import codec.strings.de

class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(UpdateAction)
    }

    object UpdateAction : CallbackToFutureAdapter.Resolver<Result> {
        /**
         * Returns before the coroutine finishes, and the future stays pending until completer.set
         * runs; the returned workKey only labels the future for debugging.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                logger.info(
                    "248f9043223475f913edddf9d6293364".de()
                )
                // When the proxy is not started the check is skipped, yet success is still
                // reported and the next run is still scheduled.
                if (AppProxy.isStarted) {
                    val respAt = OnlinePersistence.getRespAt()
                    // abs keeps elapsed positive if the clock moved back, so a respAt 10 minutes
                    // ahead gives 600000 ms rather than a negative value.
                    val elapsed = abs(System.currentTimeMillis() - respAt)
                    val respStatus = OnlinePersistence.getRespStatus()
                    // Refresh once the last response is stale, or when no session exists yet
                    if ((respStatus == "a5911f3d18bf58cf8156272c4faa8c4b".de() && elapsed >= FOUR_HOURS_MILLIS) ||
                        (respStatus != "a5911f3d18bf58cf8156272c4faa8c4b".de() && (SessionManager.session == null || elapsed >= SIXTY_MINUTES_MILLIS))
                    ) {
                        logger.debug(
                            "318cdd8f1dc18b06870d8523cd6765fc".de()
                        )
                        SessionManager.update(false)
                    } else if (respStatus == "a5911f3d18bf58cf8156272c4faa8c4b".de()) {
                        logger.debug(
                            "41881302f7872d78cbc79f22631e1f07".de() + elapsed + "7b70513ee69d4bb40ee55fdac11f385b".de() + FOUR_HOURS_MILLIS + ")"
                        )
                    } else {
                        logger.debug(
                            "21f403d4af6d859b8b42d91cf9bb79d6".de() + elapsed + "0bdec03ada618201e2a23d981caaff8b".de() + SIXTY_MINUTES_MILLIS + ")"
                        )
                    }
                }
                completer.set(Result.success())
                // Scheduling happens only after the result is set, on every path through the
                // coroutine.
                WorkScheduler.instance.scheduleOlCfgUpdate(7200)
            }
            return workKey
        }
    }

    companion object {
        val workKey = "5b3af67dadbb02ac1d87f96ebb45cea7".de()
        val workName = "eb5034879b07a76e3b34b6854b03f4b8".de() + workKey
        /**
         * The getter looks the logger up again on each access instead of caching it.
         */
        val logger: LogManager.Logger
            get() = LogManager.getLogger(workName)

        val SIXTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(60)
        val FOUR_HOURS_MILLIS = TimeUnit.HOURS.toMillis(4)
    }

}
