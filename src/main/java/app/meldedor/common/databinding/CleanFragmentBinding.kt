package app.meldedor.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.meldedor.common.R

/** Binding of cleanup_fragment_media_clean, one media list: count, select-all button, grid and empty text. */
class CleanFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    val countText: TextView = root.findViewById(R.id.count_text)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val emptyText: TextView = root.findViewById(R.id.empty_text)

    // The selection observer names the select-all button so.
    val selectAllButton: TextView get() = actionButton

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
