/*
 * Bundles a page record, a context and an optional status callback for a removal.
 */
package app.gallery.job.recycled

import android.content.Context
import app.gallery.media.model.PageRecord
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class RemoveRequest(
    val entity: PageRecord,
    val context: Context,
    val callback: ((RemoveStatus) -> Unit)?
)
