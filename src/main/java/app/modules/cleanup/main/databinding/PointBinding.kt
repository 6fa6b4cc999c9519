/*
 * Holds the list page's views (the list, its count text and its empty text), found by id at
 * construction. With no variables or observed fields, the data-binding hooks do nothing.
 */
package app.modules.cleanup.main.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.modules.cleanup.main.R

class PointBinding(root: View) : ViewDataBinding(null, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val countText: TextView = root.findViewById(R.id.countText)
    val emptyText: TextView = root.findViewById(R.id.emptyText)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
