/*
 * Builds the speed widget's RemoteViews. It holds a text label with the formatted speed, a
 * progress bar scaled against the highest speed stored in MMKV, and two buttons that broadcast
 * restart and wake actions to KeepAliveReceiver. Any exception during building is printed and
 * yields null, so callers must handle a missing view.
 */
package app.widget.update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.shell.TrafficSpeed
import app.storage2.MmkvStorage
import codec.strings.StringDecoder
import com.lsyandroiddc.cqgctsalloy.uu.R
import ooOoOo00.oo0o0O0O.oooO0oO
import app.receiver.KeepAliveReceiver

object WidgetRemoteViews {

    init {
        // Decoded once when the class loads; the result is not kept
        oooO0oO.ooOooO(byteArrayOf(), 99)
    }

    @JvmStatic
    fun buildViews(context: Context, speedBytesPerSec: Long): RemoteViews? {
        return try {
            val remoteViews = RemoteViews(context.packageName, R.layout.d8m)
            remoteViews.setTextViewText(
                R.id.orr,
                "${TrafficSpeed.formatSizeLabel(speedBytesPerSec)} ${TrafficSpeed.formatBytes(speedBytesPerSec)}"
            )

            // The highest speed seen so far is stored and used as the progress bar's full scale
            val storedMax = MmkvStorage.instance.mmkv.decodeLong(oooO0oO.ooOooO(byteArrayOf(), 38), 0L)
            val currentMax = maxOf(storedMax, speedBytesPerSec)
            // The maximum is written back only when the current speed meets or beats it; for
            // example, a stored 500 and a speed of 800 give a maximum of 800 and a write.
            if (speedBytesPerSec >= currentMax) {
                MmkvStorage.instance.mmkv.encode(StringDecoder.decode(byteArrayOf(), 211), currentMax)
            }

            val progressMax = 100
            // For example, 200 of 800 gives 0.25 and progress 25. Because currentMax is at least
            // the speed, non-negative speeds never exceed 100. A zero speed with a zero stored
            // maximum gives NaN, which toInt turns into 0.
            val fraction = speedBytesPerSec * 1.0f / currentMax
            remoteViews.setProgressBar(R.id.ypv, progressMax, (fraction * progressMax).toInt(), false)

            val restartPendingIntent = createBroadcast(context, KeepAliveReceiver.restartAction)
            remoteViews.setOnClickPendingIntent(R.id.hau, restartPendingIntent)

            val warmPendingIntent = createBroadcast(context, KeepAliveReceiver.wakeAction)
            remoteViews.setOnClickPendingIntent(R.id.tvt, warmPendingIntent)

            remoteViews
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun createBroadcast(context: Context, action: String): PendingIntent {
        // With request code 0 and FLAG_UPDATE_CURRENT, intents with the same action share one
        // PendingIntent, while the two different actions keep the buttons distinct.
        val intent = Intent(action)
        intent.setClass(context, KeepAliveReceiver::class.java)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
