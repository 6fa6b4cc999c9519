/*
 * Measures received bytes per second by comparing a byte counter and the clock against values
 * stored by the previous call. It also formats byte counts as unit strings or size labels. The two
 * volatile fields are the only shared state.
 */
package app.shell

import android.net.TrafficStats
import app.ui.base.util.getAppContext
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder
import java.util.Locale

object TrafficSpeed {
    
    @JvmField @Volatile var lastRxBytes: Long = 0L
    @JvmField @Volatile var lastTimeMillis: Long = 0L

    init {
        StringDecoder.decode(byteArrayOf(), 130)
    }
    
    // Received bytes per second since the previous call.
    fun measureSpeed(): Long {
        val context = getAppContext()
        val uid = context.applicationInfo.uid
        // A per-uid result of -1 gives 0 bytes. Otherwise the device-wide received total is read.
        val currentRxBytes = if (TrafficStats.getUidRxBytes(uid) == -1L) {
            0L
        } else {
            TrafficStats.getTotalRxBytes()
        }
        
        val currentTimeMillis = System.currentTimeMillis()
        // Multiplying by 1000.0f makes the math float. For example, 500000 bytes over 2000 ms
        // gives 250000 bytes per second, which toLong truncates.
        val speed = (currentRxBytes - lastRxBytes) * 1000.0f / (currentTimeMillis - lastTimeMillis)
        
        Logger.logInfo(TextDecoder.decode(byteArrayOf(), 113), 
            StringDecoder.decode(byteArrayOf(), 9) + (currentRxBytes - lastRxBytes) + 
            StringDecoder.decode(byteArrayOf(), 174) + (currentTimeMillis - lastTimeMillis) + 
            StringDecoder.decode(byteArrayOf(), 230) + speed)
        
        // Stored after the rate is computed, so the next call measures from this one.
        lastTimeMillis = currentTimeMillis
        lastRxBytes = currentRxBytes
        return speed.toLong()
    }
    
    fun formatBytes(bytes: Long): String {
        // Tests run from the largest unit down, against 1024 cubed, squared and to the first
        // power. For example, 1572864 bytes passes the second test and formats 1.5.
        val result = if (bytes > 1073741824) {
            String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 246), 
                ((bytes / 1024.0f) / 1024.0f) / 1024.0f)
        } else if (bytes > 1048576) {
            String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 40), 
                (bytes / 1024.0f) / 1024.0f)
        } else if (bytes > 1024) {
            String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 75), 
                bytes / 1024.0f)
        } else {
            String.format(Locale.getDefault(), TextDecoder.decode(byteArrayOf(), 143), 
                bytes * 1.0f)
        }
        return result
    }
    
    fun formatSizeLabel(size: Long): String {
        // The first threshold exceeded picks the label. So 2000000 gets the second one, and
        // exactly 1024 falls to the last.
        val label = when {
            size > 10485760 -> StringDecoder.decode(byteArrayOf(), 95)
            size > 1048576 -> TextDecoder.decode(byteArrayOf(), 187)
            size > 524288 -> StringDecoder.decode(byteArrayOf(), 96)
            size > 102400 -> StringDecoder.decode(byteArrayOf(), 108)
            size > 1024 -> TextDecoder.decode(byteArrayOf(), 121)
            else -> TextDecoder.decode(byteArrayOf(), 211)
        }
        return label
    }
}
