/*
 * Polls an ad loader for a task id every half second for up to about ten seconds, logging each
 * check. When the loader reports the ad ready, it records a ready event with the current stage,
 * resets the tracker and opens the ad loading screen with the task and its id. If the last tick
 * comes first, it records a not-ready event instead. The ready flag, set inside the collector,
 * stops the flow through takeWhile at the next emission.
 */
package app.ad.consumers

import android.content.Intent
import ad.loader.core.AdLoader
import app.ads.AdLoadActivity
import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger
import codec.strings.StringDecoder
import app.flow.handler.FlowStep
import app.router.internal.Navigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.Dispatchers
import codec.strings.StringDecoder as StringCipher

class ProgressReporter(
    private val taskId: String,
    private val task: FlowStep
) {

    suspend fun report() {
        var ready = false
        // Emits the elapsed time every 500 ms, from 0 up to 10 s, until the ad is ready.
        flow {
            for (elapsed in 0L..10_000L step 500L) {
                delay(500L)
                emit(elapsed)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch {
            }
            .takeWhile { !ready }
            .collect { value ->
                val progress = value as Long
                // Stage counts half-second steps: elapsed 1500 gives stage 3, and the last value,
                // 10000, gives stage 20.
                val stage = (progress / 500).toInt()
                when {
                    // Every value below 10000 is a poll; only the last value, 10000, reaches the
                    // timeout branch.
                    progress < 10_000L -> {
                        ErrorLogger.log(AdLoadTracker.tag, StringDecoder.decode(byteArrayOf(), 254))
                        if (AdLoader.getInstance().isReady(taskId)) {
                            ready = true
                            ErrorLogger.log(AdLoadTracker.tag, StringDecoder.decode(byteArrayOf(), 228))
                            AdLoadTracker.reportEvent(taskId, task, progress = stage, ready = true)
                            AdLoadTracker.reset()
                            navigateToAdLoading()
                        }
                    }

                    else -> {
                        ErrorLogger.log(AdLoadTracker.tag, StringDecoder.decode(byteArrayOf(), 203))
                        AdLoadTracker.reportEvent(taskId, task, progress = stage, ready = false)
                        AdLoadTracker.reset()
                    }
                }
            }
    }

    private fun navigateToAdLoading() {
        val appContext = AppComponentHolder.baseAppComponent.application()

        // The task is turned into JSON with the tracker's Gson instance so that it can travel as a
        // string extra.
        val intent = Intent(appContext, AdLoadActivity::class.java).apply {
            putExtra(StringCipher.decode(byteArrayOf(), 22), AdLoadTracker.gsonLazy.value.toJson(task))
            putExtra(StringCipher.decode(byteArrayOf(), 155), taskId)
        }

        Navigator.openIntent(AppComponentHolder.baseAppComponent.application(), intent)
    }


}
