/*
 * Sums content sizes per app package and reports one Category per package, with its label, icon,
 * counted items and total bytes, through the callback. Each item's resolved name is looked up as a
 * file or folder under the external storage root, and only paths that exist with a positive size
 * are kept and summed. The skipNext and running flags inherited from BaseScanTask gate the work: a
 * pending skip consumes one whole call, and clearing running stops before the next package starts.
 */
package app.cache.scan.task

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import java.io.File
import app.base.di.AppComponentHolder as ComponentHolder
import app.storage.util.StorageHelper
import app.ui.label.LabelResolver
import app.model.content.ContentItem
import app.home.menu.config.Category
import codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import codec.strings.StringDecoder as TextDecoder

/**
 * 按应用汇总大小。
 *
 * 每个应用生成一个 Category（图标 + 名称 + 总大小）。
 */
open class AppSizeScanner : BaseScanTask() {

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 82)
        }
    }

    override fun collect(
        groups: Map<String, List<ContentItem>>,
        mediaType: Int,
        callback: Consumer<Category>
    ) {
        // 跳过标志只作用于本次调用
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }

        running.set(true)
        val root = StorageHelper.externalRoot
        // Without a storage root no path can be resolved, so no Category is reported.
        if (root.isEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 204))
            return
        }

        for ((packageName, items) in groups) {
            // The flag is checked only between packages, so a package already started is always
            // finished and reported.
            if (!running.get()) break

            val valid = ArrayList<ContentItem>()
            var total = 0L

            // 使用第一个非空的 subtitle 作为主显示名
            var displayName = ""

            for (item in items) {
                // The label is read before the skips below, so an item that is later dropped can
                // still supply it.
                if (displayName.isEmpty()) {
                    displayName = item.subtitle ?: ""
                }
                // An item whose name resolves to null or empty adds nothing.
                val name = LabelResolver.resolveName(item)?.takeIf { it.isNotEmpty() } ?: continue
                val dir = File(root, name)
                if (!dir.exists()) continue
                val sz = if (dir.isDirectory) StorageHelper.getFolderSize(dir) else if (dir.exists() && dir.isFile) dir.length() else 0L
                // Example: a 100-byte folder and an empty folder give one kept item and a total of
                // 100.
                if (sz <= 0L) continue

                valid.add(createItem(packageName, item, dir.path, sz, mediaType, null))
                total += sz
            }

            // A Category is still emitted when no item qualified, with empty items and size 0.
            val category = Category(
                label = displayName,
                packageName = packageName,
                icon = getAppIcon(packageName),
                size = total,  // 用 modifiedTime 存放总大小
                items = valid,
                type = mediaType
            )
            callback.accept(category)
        }
        return
    }

    /**
     * 获取应用图标，找不到该包时返回 null。
     */
    private fun getAppIcon(packageName: String): Drawable? {
        val context = ComponentHolder.baseAppComponent.context
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            packageInfo.applicationInfo.loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package yields a Category without an icon.
            null
        }
    }
}
