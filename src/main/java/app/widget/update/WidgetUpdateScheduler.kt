/*
 * Enqueues a one-time SpeedWidgetUpdaterWork under a fixed unique name, replacing any pending
 * request with that name, so only the latest scheduled update stays queued. It does nothing until
 * scheduled is set true.
 */
package app.widget.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import codec.strings.StringDecoder
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object WidgetUpdateScheduler {
    @JvmField
    var scheduled: Boolean = false

    @JvmStatic
    fun scheduleUpdate(context: Context, delay: Long) {
        if (!scheduled) {
            return
        }
        val builder = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java)
        // A delay of zero or less runs the work with no initial delay; positive values are taken
        // as seconds.
        val workRequest: WorkRequest = (if (delay > 0) {
            builder.setInitialDelay(delay, TimeUnit.SECONDS)
        } else {
            builder
        }).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(
            StringDecoder.decode(byteArrayOf(), 118),
            ExistingWorkPolicy.REPLACE,
            workRequest as OneTimeWorkRequest
        )
    }
}
