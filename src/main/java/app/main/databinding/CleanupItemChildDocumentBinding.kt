/*
 * Finds a list row's name, size, icon, select mark and select area by id once, at construction,
 * with no data-binding component and no observed fields. Nothing is bound from variables, so
 * callers set these views directly.
 */
package app.main.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.main.R

class CleanupItemChildDocumentBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tvName: TextView = root.findViewById(R.id.tvName)
    val tvSize: TextView = root.findViewById(R.id.tvSize)
    val ivIcon: ImageView = root.findViewById(R.id.ivIcon)
    val ivSelect: ImageView = root.findViewById(R.id.ivSelect)
    val layoutSelect: View = root.findViewById(R.id.layoutSelect)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    /**
     * There are no observed fields, so no change is ever handled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
