/*
 * Schedules a one-off NetworkUpdate job through WorkManager under a fixed unique name, with an
 * optional start delay in seconds taken from the caller.
 */
package ads.work

import app.base.di.AppComponentHolder
import codec.strings.StringDecoder as ByteDecoder
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import codec.strings.StringDecoder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit

object UpdateScheduler {
    @JvmField @Volatile var enabled: Boolean = true
    
    /**
     * Resolved on every access, so the DI holder must be initialised before scheduleUpdate runs.
     */
    private val context: Context get() = 
        AppComponentHolder.baseAppComponent.appContext()
    
    // Enqueues the one-off update work, replacing any pending one with the same name
    @JvmStatic
    fun scheduleUpdate(intervalSeconds: Long = 0) {
        val builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // Zero or negative values set no initial delay, so the work may start immediately; passing
        // 30 waits thirty seconds.
        if (intervalSeconds > 0) {
            builder.setInitialDelay(intervalSeconds, TimeUnit.SECONDS)
        }
        val tag = StringDecoder.decode(byteArrayOf(), 245)
        builder.addTag(tag)
        
        val workRequest = builder.build()
        
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(
            ByteDecoder.decode(byteArrayOf(), 63),
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
