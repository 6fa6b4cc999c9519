/*
 * Binding for the junk container layout. Each property looks up its view by id while the object is
 * built. The binding hooks do nothing because no variables are bound.
 */
package app.ui.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.cleanup.R

/** Binding of cleanup_tx_junk_container, the chat-app clean page's list: junk groups, totals, clean button, media kinds. */
class ChannelInfo(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Lookups run in declaration order during construction, so the root must already hold the
     * whole inflated layout.
     */
    val layout: View = root.findViewById(R.id.layout)
    val view: View = root.findViewById(R.id.view)
    val toggleLayout: View = root.findViewById(R.id.toggle_layout)
    val sizeView: TextView = root.findViewById(R.id.size_view)
    val arrowView: View = root.findViewById(R.id.arrow_view)
    val topRecyclerView: RecyclerView = root.findViewById(R.id.top_recycler_view)
    val summaryView: TextView = root.findViewById(R.id.summary_view)
    val actionView: TextView = root.findViewById(R.id.action_view)
    val bottomRecyclerView: RecyclerView = root.findViewById(R.id.bottom_recycler_view)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    /**
     * With zero local fields nothing is observed, so no field change is ever reported.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
