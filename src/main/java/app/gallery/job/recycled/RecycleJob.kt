/*
 * Restores a recycled file to the media store, then removes its gallery database record, all on
 * the calling thread.
 */
package app.gallery.job.recycled

import app.gallery.data.RecycledFile
import app.gallery.job.Job
import app.gallery.media.query.MediaStoreHelper
import app.gallery.media.query.MediaStoreWriter
import app.gallery.media.viewmodel.MediaRepository
import app.ui.base.util.getAppContext
import com.vellafen.gallery.datebase.GalleryDataBase

class RecycleJob(val holder: Job.Holder) : Job {
    override fun doJob(): Boolean {
        val value = holder.value
        if (value is RecycledFile) {
            if (value.isVideo()) {
                // A null path throws here, before the record is deleted.
                MediaStoreWriter().addToMediaStore(getAppContext(), value.path!!)
                GalleryDataBase.INSTANCE.galleryDao().let {
                    MediaRepository(it).delete(value)
                }
            } else {
                // A non-video file is restored only when its name starts with this fixed prefix;
                // otherwise its record stays.
                if (value.fileName?.startsWith(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 129)) == true) {
                    MediaStoreHelper().addToMediaStore(getAppContext(), value.path!!)
                    GalleryDataBase.INSTANCE.galleryDao().let {
                        MediaRepository(it).delete(value)
                    }
                }
            }
        }
        // Reports success for every input, including skipped files.
        return true
    }
}
