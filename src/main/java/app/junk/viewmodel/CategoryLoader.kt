package app.junk.viewmodel

import android.os.Environment
import app.home.menu.config.Track
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first step when no selection was handed over: walks the apps' cache folders on shared storage
 * (Android/data/<package>/cache) and gives the view model one entry per file with its size.
 */
class CategoryLoader(private val model: JunkViewModel) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        val found = withContext(Dispatchers.IO) {
            val out = mutableListOf<Track>()
            val appDirs = File(Environment.getExternalStorageDirectory(), "Android/data").listFiles() ?: emptyArray()
            for (appDir in appDirs) {
                File(appDir, "cache").walkTopDown().filter { it.isFile }.forEach {
                    out.add(Track(title = it.name, sizeBytes = it.length(), filePath = it.path))
                }
            }
            out
        }
        model.setItems(found)
        return true
    }
}
