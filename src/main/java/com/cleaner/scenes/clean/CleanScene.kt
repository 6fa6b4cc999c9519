package com.cleaner.scenes.clean

import androidx.lifecycle.MutableLiveData
import app.files.cleaner.ResultListener
import app.home.menu.config.Category
import app.home.menu.config.ItemSlot
import app.home.menu.config.Playlist
import app.home.menu.config.Track
import com.vellafen.storage.scan.config.ScanConfigFactory
import com.vellafen.storage.scan.engine.FileScanner

/**
 * The clean scan of one chat app ([type] 2 or 4, the page's mode): measures the cache folders the clean rules name
 * for the installed apps and publishes its steps on [resultLiveData]; nothing is deleted here.
 */
class CleanScene(val type: Int, private val listener: ResultListener) {

    val resultLiveData = MutableLiveData<ItemSlot>()

    fun scan() {
        resultLiveData.postValue(ItemSlot(100))
        val files = ArrayList<Track>()
        FileScanner.getInstance().scan(ScanConfigFactory.create(true)) { item ->
            files.add(Track(title = item.name ?: "", kind = 1, sizeBytes = item.size, filePath = item.path ?: ""))
        }
        val total = files.sumOf { it.sizeBytes }
        listener.onResult(total, files)
        val junk = Category(size = total, items = files, type = 1)
        resultLiveData.postValue(ItemSlot(102, Playlist(lastUpdated = total, tracks = listOf(junk))))
    }
}
