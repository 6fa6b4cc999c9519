/*
 * Handles start commands for a service that does not support binding. It logs the incoming action
 * and any nonzero id extra, then picks one of four background jobs by action. Three actions are
 * compared against strings returned by oooO0oO.ooOooO. One refreshes the foreground notification
 * without extras, one enqueues a unique WorkManager job for WidgetUpdaterWork, and one calls
 * RefreshScheduler and then shows AdTmplImageTextBinding on the main thread. Any other action,
 * including null, refreshes the notification with the intent's extras. startService starts the
 * service and logs a failure to start instead of throwing it.
 */
package app.widget.update2

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ad.template.view.layout.binding.AdTmplImageTextBinding
import sdk.logging.ErrorLogger
import app.common.support.core.base.refresh.RefreshScheduler
import codec.strings.StringDecoder
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ooOoOo00.oo0o0O0O.oooO0oO

class WeatherService : Service() {
    val logger = WeatherNotification()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        val action = intent?.action
        ErrorLogger.log(oooO0oO.ooOooO(byteArrayOf(), 251) + action)
        if (extras != null) {
            // getInt returns 0 when the key is missing, so 0 also means "no id" and is not logged.
            val id: Int = extras.getInt(StringDecoder.decode(byteArrayOf(), 106))
            if (id != 0) ErrorLogger.log(
                StringDecoder.decode(byteArrayOf(), 42) + id + "]"
            )
        }
        // A null action matches none of the decoded strings, so it falls through to the else
        // branch.
        when (action) {
            oooO0oO.ooOooO(byteArrayOf(), 74) -> {
                // Each branch runs on a GlobalScope coroutine, so onStartCommand returns at once
                // and the job is not cancelled when the service stops.
                GlobalScope.launch(Dispatchers.Default) {
                    logger.updateForegroundNotification(this@WeatherService, null)
                }
            }

            oooO0oO.ooOooO(byteArrayOf(), 118) -> {
                GlobalScope.launch(Dispatchers.Default) {
                    val context: Context = this@WeatherService
                    // The delay is fixed at 2, so setInitialDelay is always applied and the worker
                    // starts no sooner than 2 seconds after it is enqueued.
                    val delaySeconds = 2L
                    val builder = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
                    // With LINEAR backoff and a 10000 ms base, a worker that asks for a retry
                    // waits about 10 s, then 20 s, then 30 s.
                    val request = (if (delaySeconds > 0L) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS) else builder)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                        .addTag("upt:widget")
                        .build()
                    // Because the unique name uses REPLACE, each new request cancels a pending or
                    // running one with the same name. Rapid repeats of this action therefore
                    // produce one update, 2 s after the last one.
                    WorkManager.getInstance(context)
                        .enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request)
                    ErrorLogger.tag("upt:widget").log("enqueued widget update [$delaySeconds")
                }
            }

            oooO0oO.ooOooO(byteArrayOf(), 180) -> {
                GlobalScope.launch(Dispatchers.Default) {
                    RefreshScheduler.schedule(this@WeatherService, 0L)
                    // The show call is switched to the main thread and runs only after schedule
                    // has returned on Default.
                    withContext(Dispatchers.Main) {
                        AdTmplImageTextBinding.show(
                            this@WeatherService,
                            StringDecoder.decode(byteArrayOf(), 166)
                        )
                    }
                }
            }

            else -> {
                // Unlike the first branch, this passes the intent's extras, which are null when
                // the intent is null or carries none.
                GlobalScope.launch { logger.updateForegroundNotification(this@WeatherService, extras) }
            }
        }
        // The base Service implementation decides how the system restarts the service after its
        // process is killed.
        return super.onStartCommand(intent, flags, startId)
    }




    companion object {
        /**
         * Runs once, when the companion class is first initialised, before the first startService
         * call completes.
         */
        init {
            // 预先解码的常量，结果未使用
            oooO0oO.ooOooO(byteArrayOf(), 153)
            StringDecoder.decode(byteArrayOf(), 48)
            StringDecoder.decode(byteArrayOf(), 190)
            StringDecoder.decode(byteArrayOf(), 145)
        }

        @JvmStatic
        fun startService(context: Context) {
            val startIntent = Intent(context, WeatherService::class.java)
            // startService can throw, for example when the app is not allowed to start services
            // from the background. The catch logs the error and swallows it, so callers never see
            // it.
            try {
                context.startService(startIntent)
            } catch (ex: Exception) {
                ErrorLogger.logError(ex, StringDecoder.decode(byteArrayOf(), 13))
            }
        }
    }
}
