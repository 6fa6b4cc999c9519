/*
 * Holds the two views of one sort choice, looked up once when the binding is built. The overrides
 * leave it with no pending bindings, so executing bindings changes nothing.
 */
package app.cleanup.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.core.R

/** Binding of cleanup_sort_item, one choice of a sort pop-up. */
class CleanDialog(root: View) : ViewDataBinding(null, root, 0) {
    val titleView: TextView = root.findViewById(R.id.title_view)
    val checkView: ImageView = root.findViewById(R.id.check_view)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
