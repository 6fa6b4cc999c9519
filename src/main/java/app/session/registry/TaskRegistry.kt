package app.session.registry

import app.files.cleaner.FileCleaner
import app.pipeline.factory.ScanPipeline
import app.home.menu.config.Category
import app.home.menu.config.Playlist
import app.home.menu.config.Track
import app.storage.util.StorageHelper

/** The clean side of the junk session: removes the files of the entries a step hands it. */
class TaskRegistry private constructor() {

    // [key] is the clean type the caller files the entries under; removing them does not depend on it.
    fun appendToEntry(key: Int, items: List<Track>) {
        items.forEach { StorageHelper.delete(it.filePath) }
    }

    /** Runs [task] now; [onEach] hears each group it cleaned. */
    fun runWith(task: FileCleaner, onEach: (Category) -> Unit) = task.run(onEach)

    /** Runs the measuring [pipeline] now; [onEach] hears each size it found. */
    fun attach(pipeline: ScanPipeline, onEach: (Playlist) -> Unit) = pipeline.run(onEach)

    companion object {
        private val registry by lazy { TaskRegistry() }

        @JvmStatic
        fun getInstance(): TaskRegistry = registry
    }
}
