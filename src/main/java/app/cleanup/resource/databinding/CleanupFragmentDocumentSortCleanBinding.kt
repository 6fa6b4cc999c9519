/*
 * Holds the sorted document page's views: the list, a select-all button, a count text, an empty
 * view, a content view and an action bar. Each is found once when the binding is built, and the
 * empty overrides leave it no bindings of its own to run.
 */
package app.cleanup.resource.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.resource.R

class CleanupFragmentDocumentSortCleanBinding(root: View) : ViewDataBinding(null, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val btnSelectAll: TextView = root.findViewById(R.id.btnSelectAll)
    val countText: TextView = root.findViewById(R.id.countText)
    val emptyView: View = root.findViewById(R.id.emptyView)
    val contentView: View = root.findViewById(R.id.contentView)
    val actionBar: View = root.findViewById(R.id.actionBar)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
