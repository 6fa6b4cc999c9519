/*
 * Permanently deletes a recycled file on an IO coroutine, then drops its database record only if
 * the file deletion succeeded.
 */
package app.gallery.job.recycled

import app.gallery.data.RecycledFile
import app.gallery.job.Job
import app.storage.util.FileUtils
import app.gallery.media.viewmodel.MediaRepository
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CompletelyDeleteJob(val holder: Job.Holder) : Job {
    override fun doJob(): Boolean {
        val value = holder.value
        if (value is RecycledFile) {
            GlobalScope.launch(Dispatchers.IO) {
                if (FileUtils.delete(value.path)) {
                    GalleryDataBase.INSTANCE.galleryDao().let {
                        MediaRepository(it).delete(value)
                    }
                }
            }
        }
        // Returns true at once, before the background deletion finishes, and also when the holder
        // does not hold a RecycledFile.
        return true
    }
}
