package app.cache.scan.task

import android.net.Uri
import app.model.content.ContentItem
import java.util.concurrent.atomic.AtomicBoolean

/** A size scan over app-cache rules: its running flag, a request to skip the next run, and the items it reports. */
abstract class BaseScanTask : ScanCallback {
    val running = AtomicBoolean(false)
    val cancelRequested = AtomicBoolean(false)

    /** The subclasses name the skip request both ways. */
    val skipNext: AtomicBoolean get() = cancelRequested

    protected fun createItem(packageName: String, item: ContentItem, path: String, size: Long, level: Int, uri: Uri?): ContentItem =
        item.copy().also {
            it.packageName = packageName
            it.path = path
            it.size = size
            it.level = level
            it.uri = uri
        }
}
