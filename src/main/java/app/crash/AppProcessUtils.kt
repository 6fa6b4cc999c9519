/*
 * Reads the device's memory figures from ActivityManager and asks it to end other apps' background
 * processes. Each figure comes from a fresh MemoryInfo snapshot, so two calls can disagree.
 */
package app.crash

import android.app.ActivityManager
import android.content.Context
import app.ui.base.util.getAppContext

object AppProcessUtils {

    @JvmStatic
    val instance: AppProcessUtils
        get() = this

    private fun memoryInfo(): ActivityManager.MemoryInfo {
        val manager = getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
    }

    // Share of the device's memory in use, 0..100.
    @JvmStatic
    fun getMemoryUsagePercent(): Long {
        val info = memoryInfo()
        // Guards the division below; a device that reports no total memory reads as 0% used.
        if (info.totalMem <= 0L) return 0L
        // Multiplying before dividing keeps the percent: 4096 MB total with 1024 MB free gives
        // 3072 * 100 / 4096 = 75.
        return (info.totalMem - info.availMem) * 100L / info.totalMem
    }

    @JvmStatic
    fun getAvailableMemoryMb(): Long = memoryInfo().availMem / (1024L * 1024L)

    @JvmStatic
    fun killBackgroundApps(): Int {
        val context = getAppContext()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var count = 0
        manager.runningAppProcesses?.forEach { process ->
            process.pkgList?.forEach { pkg ->
                if (pkg != context.packageName) {
                    manager.killBackgroundProcesses(pkg)
                    // Counts kill requests, not processes ended: a package listed under two
                    // processes adds two.
                    count++
                }
            }
        }
        return count
    }
}
