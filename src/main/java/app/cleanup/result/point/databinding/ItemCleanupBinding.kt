/*
 * Holds one row's icon, title, description and action button, found once when the binding is
 * built. With empty overrides, rows are filled by writing to these views.
 */
package app.cleanup.result.point.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.result.point.R

class ItemCleanupBinding(root: View) : ViewDataBinding(null, root, 0) {
    val iconView: ImageView = root.findViewById(R.id.iconView)
    val titleView: TextView = root.findViewById(R.id.titleView)
    val descView: TextView = root.findViewById(R.id.descView)
    /**
     * Found under the id fixit_btn, not a name matching the property.
     */
    val actionButton: TextView = root.findViewById(R.id.fixit_btn)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
