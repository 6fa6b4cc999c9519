/*
 * Finds the close button, title, photo list, thumbnail list and summary text by id when it is
 * built around an already inflated root. It has no inflate of its own, so the caller inflates the
 * layout. With no variables to bind, the data-binding overrides do nothing.
 */
package app.gallery.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of cleanupx_activity_gallery, the album's photo page: the photo list, the thumbnail strip, the texts and the removal summary. */
class GalleryBinding(root: View) : ViewDataBinding(null, root, 0) {
    val closeButton: View = root.findViewById(R.id.gallery_close)
    val titleText: TextView = root.findViewById(R.id.gallery_title)
    val galleryList: RecyclerView = root.findViewById(R.id.gallery_list)
    /**
     * The thumbnail RecyclerView is reached as thumbnailLayout.recyclerView, not as a direct
     * property.
     */
    val thumbnailLayout = ThumbnailLayout(root.findViewById(R.id.gallery_thumbnails))
    val summaryText: TextView = root.findViewById(R.id.gallery_summary)

    class ThumbnailLayout(val recyclerView: RecyclerView)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
