/*
 * Scans a storage tree chosen through the system document picker and reports, per package, how
 * many bytes the folders of that package's selected items take. collect reads the saved tree URI,
 * walks the package folders of the tree, and hands matched folders to collectMatchingFolders. For
 * each matched folder, collectFileSizes feeds every file length into a per-folder collector. The
 * resulting records are then looked up per item by a derived key and summed into one Category per
 * package. The cancelRequested and running flags let a scan be skipped before it starts or stopped
 * between packages.
 */
package app.cache.scan.task

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.model.content.ContentItem
import app.home.menu.config.Category
import app.permission2.PermissionRecord
import app.ui.label.LabelResolver
import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.functions.Consumer
import app.cache.scan.task.ResultCollector as AdCacheEntry
import app.cache.scan.task.SizeAccumulator as AppFileInfo

/**
 * 使用文件夹树uri扫描文件大小
 */
class DocumentTreeSizeLoader : AppSizeScanner() {

    /**
     * Reports file lengths depth-first through the consumer. If a folder holds more than 20
     * subdirectories, nothing under it is reported, not even its own files: 21 subfolders gives no
     * calls, 20 gives full recursion.
     */
    fun collectFileSizes(ctx: Context, treeUri: Uri, consumer: Consumer<Long>) {
        val childDocumentFile = DocumentFile.fromTreeUri(ctx, treeUri)!!.listFiles()
        if (childDocumentFile.count { it.isDirectory } > 20) {
            return
        }
        for (item in childDocumentFile) {
            if (item.isFile) {
                val fileSize = item.length()
                consumer.accept(fileSize)
            } else { //递归
                collectFileSizes(ctx, item.uri, consumer)
            }
        }
    }

    /**
     * 递归收集与选中应用匹配的子文件夹
     * @param ctx 上下文
     * @param rootTreeUri 要遍历的文件夹树uri
     * @param selectApps 选中应用
     * @param consumer 收集结果的回调
     */
    fun collectMatchingFolders(
        ctx: Context,
        rootTreeUri: Uri,
        selectApps: List<ContentItem>,
        consumer: Consumer<PermissionRecord>,
    ) {
        // Each directory's document id is compared against ids built from a computed prefix and
        // each selected item's resolved name.
        val appDirs = DocumentFile.fromTreeUri(ctx, rootTreeUri)!!.listFiles()
        for (appDir in appDirs) {
            if (!appDir.isDirectory) continue
            val key = DocumentsContract.getDocumentId(appDir.uri)
            // On an exact match, the folder becomes a record. The first matching item wins.
            val selectingApp = selectApps.firstOrNull {
                key == o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 193) +
                    LabelResolver.resolveName(it)
            }
            if (selectingApp != null) {
                // Sizes are gathered into this record through the size collector before the record
                // is passed to the consumer. The consumer therefore always sees the finished
                // record.
                val documentFile = DocumentFile.fromTreeUri(ctx, appDir.uri)!!
                val item = PermissionRecord().also { item ->
                    item.key = key
                    item.displayName = documentFile.name
                    item.sizeBytes = documentFile.lastModified()
                    item.mimeType = documentFile.type
                    item.uri = documentFile.uri
                    collectFileSizes(ctx, appDir.uri, AppFileInfo(item))
                }
                consumer.accept(item)
            } else if (selectApps.any {
                    (o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 117) +
                        LabelResolver.resolveName(it)).startsWith(key)
                }
            ) {
                collectMatchingFolders(ctx, appDir.uri, selectApps, consumer)
            }
        }
    }

    override fun collect(packages: Map<String, List<ContentItem>>, level: Int, consumer: Consumer<Category>) {
        // A pending cancel is used up here: the flag is cleared and this one scan is skipped.
        if (cancelRequested.get()) {
            cancelRequested.set(false)
            return
        }
        running.set(true)
        val ctx = AppComponentHolder.baseAppComponent.context
        // Without a stored tree URI, permissionRecords stays null and no Category is emitted at
        // all.
        val uriString = ctx.getSharedPreferences(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 168),
            Context.MODE_PRIVATE,
        ).getString(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 54), "")
        val permissionRecords: ArrayList<PermissionRecord>? = if (!uriString.isNullOrEmpty()) {
            val rootUri = Uri.parse(
                AppComponentHolder.baseAppComponent.context.getSharedPreferences(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 26),
                    Context.MODE_PRIVATE,
                ).getString(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 136), ""),
            )
            val list = ArrayList<PermissionRecord>()
            val documentFile = DocumentFile.fromTreeUri(ctx, rootUri)
            // The let block yields the filled list. If the tree has no URI, the result is null and
            // nothing is emitted.
            documentFile!!.uri?.let { treeUri ->
                val tree = AdCacheEntry(
                    this,
                    ctx,
                    packages,
                    list,
                )
                val appDocuments = DocumentFile.fromTreeUri(ctx, treeUri)
                val appFiles = appDocuments!!.listFiles()
                for (appFile in appFiles) {
                    if (!appFile.isDirectory) continue
                    val key = DocumentsContract.getDocumentId(appFile.uri)
                    // Only top-level folders whose id equals a computed prefix plus "/" plus a
                    // package name are searched for that package's items.
                    val path = packages.keys.firstOrNull {
                        key == o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 138) + "/" + it
                    }
                    if (path != null) {
                        // 获取该包名对应的应用列表
                        val selectApps = packages[path]!!
                        collectMatchingFolders(
                            ctx,
                            appFile.uri,
                            selectApps,
                            tree,
                        )
                    }
                }
                list
            }
        } else {
            null
        }

        if (permissionRecords != null) {
            for (entry in packages) {
                // Clearing running elsewhere stops the loop between packages. Categories already
                // emitted remain.
                if (!running.get()) {
                    break
                }
                val packageName = entry.key
                val value = entry.value
                var typeString = ""
                val permissionRecords1 = ArrayList<ContentItem>()
                var totalSize = 0L
                for (item in value) {
                    if (typeString.isEmpty()) {
                        // The category type comes from the first item's subtitle, even when that
                        // item is later skipped for having no name.
                        typeString = item.subtitle ?: ""
                    }
                    val name = LabelResolver.resolveName(item)
                    if (name.isNullOrEmpty()) {
                        continue
                    }
                    val appId = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oO0oooO(byteArrayOf(), 171, StringBuilder(), name)
                    val find = permissionRecords.find { it.key == appId }
                    // Only records with a positive value count. For example, matches of 100 and
                    // 250 give a totalSize of 350, while a record with 0 is left out.
                    if (find != null && find.modifiedTime > 0) {
                        permissionRecords1.add(
                            createItem(
                                packageName,
                                item,
                                name,
                                find.modifiedTime,
                                level,
                                find.uri,
                            ),
                        )
                        totalSize += find.modifiedTime
                    }
                }
                val context = AppComponentHolder.baseAppComponent.context
                var drawable: Drawable? = null
                // A package that is not installed keeps a null icon and is still reported.
                try {
                    drawable = context.packageManager.getPackageInfo(packageName, 0).applicationInfo!!.loadIcon(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                }
                // One Category is emitted per package even when nothing matched, with totalSize 0
                // and an empty list.
                val category = Category(null, typeString, packageName, drawable, totalSize, null, permissionRecords1, level)
                consumer.accept(category)
            }
        }
    }
}
