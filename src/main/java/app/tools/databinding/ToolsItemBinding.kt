/*
 * Wraps one cell of the toolbox grid, finding its background, icon and title by id once when the
 * binding is built. No variables are bound, so its data binding hooks do nothing.
 */
package app.tools.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of cleanupx_tools_item_menu, one tool of the toolbox grid. */
class ToolsItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Typed as plain View, so the background can be any view type in the layout.
     */
    val background: View = root.findViewById(R.id.tools_item_background)
    val icon: ImageView = root.findViewById(R.id.tools_item_icon)
    val title: TextView = root.findViewById(R.id.tools_item_title)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
