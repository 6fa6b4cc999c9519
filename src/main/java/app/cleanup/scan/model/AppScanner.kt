/*
 * Builds a fresh map of installed apps on each scan and swaps it into appMap only after every
 * package has been read.
 */
package app.cleanup.scan.model

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Process
import android.os.storage.StorageManager

/** The installed apps, by package name, read from the package manager. */
object AppScanner {

    val appMap = LinkedHashMap<String, ScanItem>()

    /**
     * Locks on the object, so two scans never run at once.
     */
    @Synchronized
    fun scan(context: Context) {
        val pm = context.packageManager
        val stats = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val found = LinkedHashMap<String, ScanItem>()
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            // Reading the cache size can fail, for example when the app lacks usage access. That
            // app's cache then counts as 0 and the scan goes on.
            val cacheSize = runCatching {
                stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle()).cacheBytes
            }.getOrDefault(0L)
            found[info.packageName] = ScanItem(
                info.packageName,
                app.loadLabel(pm).toString(),
                app.loadIcon(pm),
                info.versionName ?: "",
                info.firstInstallTime,
                info.lastUpdateTime,
                cacheSize,
                app.sourceDir ?: "",
                app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                null
            )
        }
        // If any earlier step throws, appMap keeps the previous scan's contents.
        appMap.clear()
        appMap.putAll(found)
    }
}
