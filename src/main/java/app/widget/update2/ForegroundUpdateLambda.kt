/*
 * Puts the service into the foreground with a notification from its logger, then schedules a
 * refresh and the next update on a background dispatcher. run() is the entry point. It calls
 * foreground(), logs and swallows any Exception it throws, and then launches the scheduling
 * coroutine in the given scope either way. On Android 8.0/8.1, when the workaround check is true,
 * the service goes foreground only briefly.
 */
package app.widget.update2

import android.os.Build
import android.os.Bundle
import app.common.base.core.util.schedule.scheduleRefresh
import app.common.base.core.util.schedule.scheduleUpdate
import sdk.logging.ErrorLogger
import app.device.core.util.check.needsForegroundWorkaround
import codec.strings.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ForegroundUpdateLambda(
    private val service: WeatherService,
    private val args: Bundle,
    private val scope: CoroutineScope,
) {

    suspend fun run() {
        try {
            foreground()
        } catch (t: Exception) {
            ErrorLogger.logException(t, StringDecoder.decode(byteArrayOf(), 133))
        }
        // This is reached whether or not foreground() threw an Exception, because the catch above
        // absorbs it.
        scope.launch(Dispatchers.Default) {
            scheduleRefresh(service, 0L)
            // Seconds until the next full or half hour
            val now = Calendar.getInstance()
            // Works from whole minutes. At 12:10 this gives 20. At 12:45 it gives -15, raised to
            // 15. At 12:30 it gives 0, raised to 30. The result is always 1 to 30 minutes.
            var delayMin = 30 - now.get(Calendar.MINUTE)
            if (delayMin <= 0) delayMin += 30
            scheduleUpdate(service, delayMin * 60L)
        }
    }

    private suspend fun foreground() {
        // When the logger returns no notification, nothing is started or logged.
        service.logger.updateNotification(args)?.let { notification ->
            if ((
                    Build.VERSION.SDK_INT != Build.VERSION_CODES.O &&
                        Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1
                    ) ||
                !needsForegroundWorkaround()
            ) {
                // Reached outside API 26/27, or on those versions when no workaround is needed.
                // The service stays foreground with this notification.
                service.startForeground(23841, notification)
                ErrorLogger.info(StringDecoder.decode(byteArrayOf(), 86))
            } else {
                // On Android 8.0/8.1 go foreground with a separate notification and drop it right away
                service.startForeground(
                    23842,
                    service.logger.buildForegroundNotification()
                )
                // Passing true also removes the notification just shown.
                service.stopForeground(true)
                ErrorLogger.debug(StringDecoder.decode(byteArrayOf(), 209))
            }
            ErrorLogger.error(StringDecoder.decode(byteArrayOf(), 6) + notification)
        }
    }
}
