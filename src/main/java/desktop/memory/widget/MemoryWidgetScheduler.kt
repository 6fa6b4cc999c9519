/*
 * Queues a one-off MemoryWidgetUpdaterWork run under a single unique name, and only while enabled
 * is true.
 */
package desktop.memory.widget

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import codec.strings.StringDecoder as TextDecoder

object MemoryWidgetScheduler {

    /**
     * Starts false, so scheduleUpdate does nothing until a caller turns it on.
     */
    var enabled: Boolean = false

    fun scheduleUpdate(context: Context, delaySeconds: Long) {
        if (enabled.not()) {
            return
        }
        val builder =
            OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)
        // A zero or negative delay runs the work as soon as WorkManager allows. A value of 30
        // waits thirty seconds first.
        val request = if (delaySeconds > 0) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS).build()
        } else {
            builder.build()
        }
        // A newer request replaces any pending update.
        WorkManagerImpl.getInstance(
            context
        )
            .enqueueUniqueWork(
                TextDecoder.decode(byteArrayOf(), 43),
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

}
