/*
 * Looks up the views of a media list page once, by id: count and action texts, the list,
 * empty-state and content containers, and a hint with title and icon. selectAllButton returns the
 * very same view object as actionButton, so writing through either name changes one button. No
 * variables are bound and nothing is ever pending, so callers set every view themselves.
 */
package app.meldedor.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.meldedor.common.R

/** Binding of cleanup_fragment_media_clean, one media list: count, select-all button, grid, empty text and the empty-group hint. */
class CleanFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    val countText: TextView = root.findViewById(R.id.count_text)
    val actionButton: TextView = root.findViewById(R.id.action_button)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val emptyText: TextView = root.findViewById(R.id.empty_text)
    val emptyStateView: View = root.findViewById(R.id.empty_state_view)
    val contentView: View = root.findViewById(R.id.content_view)
    val hintView: View = root.findViewById(R.id.hint_view)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val iconView: View = root.findViewById(R.id.icon_view)

    // The selection observer names the select-all button so.
    val selectAllButton: TextView get() = actionButton

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    /**
     * No field is observed, so a change is never handled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
