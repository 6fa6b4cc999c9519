package app.files.cleaner

import app.home.menu.config.Category
import app.home.menu.config.Track
import app.media.filter.FileVisitor
import app.storage.util.StorageHelper
import io.reactivex.rxjava3.functions.Consumer

/**
 * One clean: each of the builder's visitors scans, and every group it finds is cleaned by that visitor and handed
 * on, marked with the clean's kind (each visitor is run under a kind of its own: 16, 1 or 8).
 */
class FileCleaner(private val builder: CleanerBuilder) {

    class CleanerBuilder {
        internal var kind = 0
        internal var visitors: List<FileVisitor> = emptyList()
        var callback: Consumer<Category>? = null

        fun setRetries(kind: Int) {
            this.kind = kind
        }

        fun setFiles(files: List<FileVisitor>) {
            visitors = files
        }
    }

    fun run(onEach: (Category) -> Unit) {
        for (visitor in builder.visitors) {
            visitor.visitDirectory(Consumer { found ->
                val group = found.copy(type = builder.kind)
                visitor.visitFile(group)
                builder.callback?.accept(group)
                onEach(group)
            })
        }
    }

    /** Deletes the files a chat-app clean selected (kind: the app's mode, 2 or 4). */
    fun queueStart(@Suppress("UNUSED_PARAMETER") kind: Int, files: List<Track>) {
        files.forEach { StorageHelper.delete(it.filePath) }
    }

    companion object {
        private val shared by lazy { FileCleaner(CleanerBuilder()) }

        fun instance() = shared
    }
}
