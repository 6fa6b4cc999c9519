/*
 * Holds one preview item's image and the icon drawn over it, both found once when the binding is
 * built. The overrides leave no bindings to run, so whoever binds the item sets both views.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.cleanup.gallery.R

class PreviewItemView(root: View) : ViewDataBinding(null, root, 0) {
    val previewImage: ImageView = root.findViewById(R.id.previewImage)
    val overlayIcon: ImageView = root.findViewById(R.id.overlayIcon)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
