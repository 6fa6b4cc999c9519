/*
 * Runs as a Job that purges recycle-bin entries kept longer than seven days: it deletes each file
 * from storage, removes its database row, then reports the count as an analytics event. doJob
 * starts the work on the IO dispatcher in GlobalScope and returns true at once, so true does not
 * mean the cleanup finished.
 */
package app.gallery.job.recycled

import android.util.Log
import app.analytics.event.tracking.UMEvent
import app.gallery.job.Job
import app.gallery.media.viewmodel.MediaRepository
import app.util.format.DayCounter
import app.storage.util.FileUtils
import codec.strings.TextBuilder
import app.protect.text.codec.StringDecoder
import codec.strings.StringDecoder as StringCipher
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanRecycledDataJob : Job {
    override fun doJob(): Boolean {
        val repo = MediaRepository(GalleryDataBase.INSTANCE.galleryDao())
        GlobalScope.launch(Dispatchers.IO) {
            val recycledFiles = repo.dao.getAll()
            Log.d(StringCipher.decode(byteArrayOf(), 58), StringCipher.decode(byteArrayOf(), 248) + recycledFiles.size)
            val cleaned = recycledFiles.filter {
                // Keeps entries whose daysSince value is above 7; an entry at exactly 7 days
                // stays.
                DayCounter.daysSince(it.daysInRecycle) > 7
            }.count {
                // count is used for its side effects, and the lambda always returns true, so
                // cleaned equals the number of entries processed.
                Log.d(StringCipher.decode(byteArrayOf(), 153), StringDecoder.INSTANCE.decode(byteArrayOf(), 101) + it.path)
                FileUtils.delete(it.path)
                repo.delete(it)
                return@count true
            }
            // No event is sent when nothing qualified.
            if (cleaned > 0) {
                val result = cleaned.toString()
                val params = TextBuilder.newEventParams(byteArrayOf(), 134, result)
                params.put(StringCipher.decode(byteArrayOf(), 108), result)
                TextBuilder.sendEvent(byteArrayOf(), 32, UMEvent.clean_recycled, params)
            }
        }
        return true
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.INSTANCE.decode(byteArrayOf(), 218)
        }
    }
}
