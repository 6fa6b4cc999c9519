/*
 * Reads device and app state through the application held by AppComponentHolder: installed
 * packages come from its PackageManager, and memory and process data come from an ActivityManager.
 * getActivityManager looks that manager up again on every call. getUserPackages filters the
 * installed list, and killBackgroundApps passes that list to killBackgroundProcesses and reports
 * its size. Each memory helper fills a fresh MemoryInfo, so its numbers reflect the moment of the
 * call.
 */
package app.crash

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import codec.strings.StringDecoder as StringCodec
import app.base.di.AppComponentHolder
import codec.strings.StringDecoder

object ActivityUtils {

    init {
        // Runs once, on first access to the object, and the decoded result is discarded.
        StringCodec.decode(byteArrayOf(), 109)
    }

    // Installed apps that are neither system, updated system nor stopped apps, without this app itself
    fun getUserPackages(): List<PackageInfo>? {
        val packageManager = AppComponentHolder.baseAppComponent.application.packageManager
        // A null PackageManager yields null rather than an empty list, and killBackgroundApps
        // handles that case separately.
        return packageManager?.let { manager ->
            val installedApps = manager.getInstalledPackages(0)
            val result = ArrayList<PackageInfo>()
            for (packageInfo in installedApps) {
                val flags = packageInfo.applicationInfo.flags
                val isSystem = (flags and ApplicationInfo.FLAG_SYSTEM) != 0
                val isUpdated = (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                val isStopped = (flags and ApplicationInfo.FLAG_STOPPED) != 0
                // A package is kept only if none of the three flag bits is set; for example, flags
                // with FLAG_STOPPED set give a nonzero and, so that package is skipped.
                if (!(isSystem || isUpdated || isStopped)) {
                    val pkgName = packageInfo.packageName
                    val selfName =
                        AppComponentHolder.baseAppComponent.application.packageName
                    if (pkgName != selfName) {
                        result.add(packageInfo)
                    }
                }
            }
            result
        }
    }

    // Share of memory in use, in percent
    fun getMemoryUsagePercent(): Long {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val total = memoryInfo.totalMem
        val available = memoryInfo.availMem
        // For example, totalMem 8000 and availMem 2000 give 6000/8000 = 0.75, and times 100 that
        // is 75. The result is truncated rather than rounded, and a zero total gives NaN, which
        // toLong turns into 0.
        return (((total - available).toFloat() / total.toFloat()) * 100).toLong()
    }

    fun isAppInForeground(): Boolean {
        val application = AppComponentHolder.baseAppComponent.application
        val activityManager = getActivityManager()
        val processes = activityManager.runningAppProcesses
        if (processes != null) {
            for (processInfo in processes) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // Only a foreground process whose name equals the app's own process name
                    // counts.
                    if (processInfo.processName == application.applicationInfo.processName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Available memory in MiB
    fun getAvailableMemoryMb(): Float {
        val activityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // There are 1048576 bytes per MiB, so 2147483648 available bytes give 2048.0.
        val availableMb = memoryInfo.availMem / 1048576.0f
        return availableMb
    }

    // Kills the background processes of the user apps and returns their count
    fun killBackgroundApps(): Int {
        try {
            val activityManager = getActivityManager()

            val apps = getUserPackages()
            // Returned as is when no package list is available
            var killedCount = 3
            apps?.let { appList ->
                for (app in appList) {
                    activityManager.killBackgroundProcesses(app.packageName)
                }
                // This counts the packages passed to killBackgroundProcesses, not the processes
                // that actually ended.
                killedCount = appList.size
            }

            return killedCount
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the lookup or the kill calls gives the same 3 as the no-list
            // case.
            return 3
        }
    }

    fun getActivityManager(): ActivityManager {
        val app = AppComponentHolder.baseAppComponent.application
        val service = app.getSystemService(StringDecoder.decode(byteArrayOf(), 197))
        if (service == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 230))
        }
        // A service that is not an ActivityManager fails this cast with ClassCastException.
        return service as ActivityManager
    }
}
