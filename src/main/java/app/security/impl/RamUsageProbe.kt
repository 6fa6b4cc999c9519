/*
 * Measures how much available memory grows after killing background apps, as a fraction of the
 * starting amount.
 */
package app.security.impl

import app.crash.AppProcessUtils
import kotlinx.coroutines.delay

class RamUsageProbe {
    suspend fun probe(): Float {
        delay(2000)
        val preMemory = AppProcessUtils.getAvailableMemoryMb()
        AppProcessUtils.killBackgroundApps()
        val afterMemory = AppProcessUtils.getAvailableMemoryMb()
        // For example, 800 MB before and 1000 after gives 0.25. A drop in memory gives a negative
        // value.
        return ((afterMemory - preMemory).toFloat() / preMemory)
    }
}
