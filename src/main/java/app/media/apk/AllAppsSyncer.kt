/*
 * Finds the cache data of every installed non-system app other than this one, and can delete the
 * files a category lists. visitDirectory turns the filtered package names into logger entries from
 * LoggerRegistry, groups them with AppGroups, and passes the groups to a loader chosen by API
 * level; the loader reports categories to the consumer. visitFile deletes the paths in one
 * category.
 */
package app.media.apk

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Log
import app.home.menu.config.Category
import app.cache.scan.task.AppSizeScanner
import app.cache.scan.task.DocumentTreeSizeLoader
import app.cache.scan.task.ScanCallback
import app.cache.dao.LoggerRegistry
import app.storage.util.StorageHelper
import app.files.cleaner.AppGroups
import app.media.filter.FileVisitor
import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.functions.Consumer
import app.model.content.ContentItem

/**
 * 应发手机上安装的所有的应用的缓存数据，及检测所有已安装软件的缓存目录并统计大小
 */
class AllAppsSyncer : FileVisitor() {
    /**
     * Set to the loader by each visitDirectory call that gets past the empty check; null before
     * that.
     */
    @JvmField
    var scanCallback: ScanCallback? = null
    override fun visitDirectory(consumer: Consumer<Category>): Boolean {
        // 构建所有应用信息列表
        val context = AppComponentHolder.baseAppComponent.baseAppContext()
        val appList = mutableListOf<PackageInfo>()
        val pm = context.packageManager
        // Keeps a package only if it is non-null, has applicationInfo, is not this app and has no
        // FLAG_SYSTEM bit; e.g. flags 0x5 & 0x1 = 1 is skipped, 0x4 & 0x1 = 0 is kept.
        pm.getInstalledPackages(0).filter {
            // 过滤：系统应用和当前应用
            it != null && it.applicationInfo != null && it.packageName != context.packageName && (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0)
        }.forEach {
            appList.add(it)
        }
        val packageList = appList.map {
            it.packageName
        }
        val logList = LoggerRegistry.getInstance().getLoggersFor(packageList)
        // 若前置步骤扫描为空，不执行
        if (logList.isNullOrEmpty()) {
            Log.e(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 208),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 64)
            )
            return false
        }
        val appGroups = AppGroups.groupByPackage(packageList, logList)
        // API 30 (R) and above use DocumentTreeSizeLoader; lower levels use AppSizeScanner.
        val loader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentTreeSizeLoader()
        } else {
            AppSizeScanner()
        }
        scanCallback = loader
        loader.collect(appGroups, callback = consumer)
        return true
    }

    /**
     * A null items list counts as success; any exception, including a failed ContentItem cast,
     * ends the loop with false, and earlier deletions stay done.
     */
    override fun visitFile(file: Category) :Boolean {
        return try {
            if (file.items != null) {
                file.items!!.forEach {
                    StorageHelper.delete((it as ContentItem).path)
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        init {
            // Runs once when the class is initialized; the result is discarded.
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 14)
        }
    }
}
