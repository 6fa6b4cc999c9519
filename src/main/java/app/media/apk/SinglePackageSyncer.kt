/*
 * Scans the cache data of a single package named in the constructor, and can delete the files of a
 * category. visitDirectory looks up that package's logger entries, groups them with AppGroups and
 * hands them to a loader chosen by API level, which reports to the consumer. visitFile removes a
 * category's paths.
 */
package app.media.apk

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
import io.reactivex.rxjava3.functions.Consumer
import app.model.content.ContentItem

/**
 * 检测指定应用的缓存目录并统计大小
 */
class SinglePackageSyncer(@JvmField var packageName: String, appName: String) :
    FileVisitor() {
    @JvmField
    var scanCallback: ScanCallback? = null
    override fun visitDirectory(consumer: Consumer<Category>): Boolean {
        // packageName is a non-null String, so only an empty name is rejected; the consumer is not
        // called then.
        if (packageName.isNullOrEmpty()) {
            return false
        }
        val packageList = listOf(packageName)
        val logList = LoggerRegistry.getInstance().getLoggersFor(packageList)

        Log.i(
            "${o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 45)}$packageName",
            "${o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 135)}${logList?.size}"
        )
        // 若前置步骤扫描为空，不执行
        if (logList.isNullOrEmpty()) {
            Log.e(
                "${o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 200)}$packageName",
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 180)
            )
            // Unlike the all-apps scans, a missing result still sends one empty Category with size
            // 0L and null items, so the caller always hears back.
            consumer.accept(Category(label = "", packageName = "", icon = null, size = 0L, items = null))
            return false
        }

        // API 30 and up use DocumentTreeSizeLoader, otherwise AppSizeScanner. It is kept in
        // scanCallback before collect starts.
        val loader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentTreeSizeLoader()
        } else {
            AppSizeScanner()
        }
        scanCallback = loader

        val appGroups = AppGroups.groupByPackage(packageList, logList)

        loader.collect(appGroups, callback = consumer)
        return true
    }

    /**
     * A null items list returns true; any exception stops at that item and returns false.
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
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 43)
        }
    }
}
