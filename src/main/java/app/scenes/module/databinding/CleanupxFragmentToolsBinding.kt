/*
 * Binds the toolbox page: it finds the toolbar container and the tool grid once. The toolbar is
 * then found inside its container, and no data variables are bound.
 */
package app.scenes.module.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of cleanupx_fragment_tools, the toolbox page: its toolbar and the tool grid. */
class CleanupxFragmentToolsBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Initialised before recyclerView, so the container lookup comes first.
     */
    val toolbarLayout = ToolbarLayout(root.findViewById(R.id.tools_toolbar_container))
    val recyclerView: RecyclerView = root.findViewById(R.id.tools_recycler_view)

    class ToolbarLayout(val toolbarContainer: View) {
        // Searched only within the container, so the tools_toolbar id must sit inside
        // tools_toolbar_container.
        val toolbar: Toolbar = toolbarContainer.findViewById(R.id.tools_toolbar)
    }

    /**
     * No variables, so there is nothing to invalidate or execute.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
