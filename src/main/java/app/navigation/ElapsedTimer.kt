/*
 * Measures time since the last mark on the elapsedRealtime clock; checkInterval re-marks once the
 * interval is exceeded.
 */
package app.navigation

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

class ElapsedTimer{
    private var startMark = 0L
    private var lastMark = 0L

    fun mark(): Long {
        startMark = SystemClock.elapsedRealtime()
        lastMark = 0L
        return startMark
    }

    fun elapsed(): Long {
        if(startMark == 0L) return -1
        var stopMark = lastMark
        if(stopMark <= 0) stopMark = SystemClock.elapsedRealtime()
        return abs(startMark - stopMark)
    }

    /**
     * Example: marked at 1000, now 1600, interval 500 returns 600 and re-marks; if never marked,
     * it returns 0.
     */
    fun checkInterval(interval: Long): Long {
        val elapsed = elapsed()
        return if(elapsed == -1L || elapsed > interval) {
            mark()
            max(elapsed, 0L)
        } else -1L
    }
}
