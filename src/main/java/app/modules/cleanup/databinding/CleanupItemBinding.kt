/*
 * Holds one recycle-bin grid cell's views, each found by id when the binding is built. The binding
 * keeps no variables, so its data-binding hooks are empty.
 */
package app.modules.cleanup.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

class CleanupItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    val container: View = root.findViewById(R.id.container)
    val checkbox: View = root.findViewById(R.id.checkbox)
    val daysText: TextView = root.findViewById(R.id.daysText)
    val thumbnail: ImageView = root.findViewById(R.id.thumbnail)
    val videoBadge: View = root.findViewById(R.id.videoBadge)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    /**
     * No local fields were declared, so no field change is handled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
