package app.common.support.core.base.refresh

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import java.util.concurrent.TimeUnit

// A one-off redraw of the weather widgets and notification, apart from the regular "upt:widget" chain so that
// neither replaces the other; a refresh already queued is kept.
object RefreshScheduler {
    @JvmStatic
    fun schedule(context: Context, delaySeconds: Long) {
        val builder = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
        if (delaySeconds > 0L) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        WorkManager.getInstance(context).enqueueUniqueWork("upt:refresh", ExistingWorkPolicy.KEEP, builder.build())
    }
}
