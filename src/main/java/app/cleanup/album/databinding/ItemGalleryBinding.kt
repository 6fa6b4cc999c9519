/*
 * Holds the two image views of a cleanupx_item_gallery root inflated elsewhere, each found by id
 * once. Its overrides report no pending work and ignore field changes, so nothing in it changes
 * after construction.
 */
package app.cleanup.album.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of cleanupx_item_gallery: a picture's thumbnail and its needs-cleaning mark. */
class ItemGalleryBinding(root: View) : ViewDataBinding(null, root, 0) {
    val img: ImageView = root.findViewById(R.id.img)
    val imgNeedClean: ImageView = root.findViewById(R.id.img_need_clean)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
