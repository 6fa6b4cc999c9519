package app.session.registry

import app.home.menu.config.Track
import app.storage.util.StorageHelper

/** The clean side of the junk session: removes the files of the entries a step hands it. */
class TaskRegistry private constructor() {

    // [key] is the clean type the caller files the entries under; removing them does not depend on it.
    fun appendToEntry(key: Int, items: List<Track>) {
        items.forEach { StorageHelper.delete(it.filePath) }
    }

    companion object {
        private val registry by lazy { TaskRegistry() }

        @JvmStatic
        fun getInstance(): TaskRegistry = registry
    }
}
