package com.vellafen.storage.scan.engine

import app.media.apk.AppListSyncer
import app.model.content.ContentItem
import com.vellafen.storage.scan.config.ScanConfig
import io.reactivex.rxjava3.functions.Consumer

/**
 * Measures the installed apps' cache folders (the clean rules' folders that exist) and reports each one found;
 * nothing is deleted.
 */
class FileScanner private constructor() {

    fun scan(config: ScanConfig, onItem: (ContentItem) -> Unit) {
        if (!config.enabled) return
        AppListSyncer().visitDirectory(Consumer { group ->
            group.items?.forEach { onItem(it as ContentItem) }
        })
    }

    companion object {
        private val scanner by lazy { FileScanner() }

        @JvmStatic
        fun getInstance(): FileScanner = scanner
    }
}
