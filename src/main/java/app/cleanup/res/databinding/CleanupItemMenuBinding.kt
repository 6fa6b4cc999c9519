/*
 * Finds the row's icon, title, content text and action text once, when the binding is built.
 * executeBindings does nothing and no bindings are ever pending, so whatever fills a row writes to
 * these views directly.
 */
package app.cleanup.res.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.res.R

/** Binding of cleanup_item_menu, one media kind of the chat-app clean page. */
class CleanupItemMenuBinding(root: View) : ViewDataBinding(null, root, 0) {
    val icView: View = root.findViewById(R.id.ic_view)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvContent: TextView = root.findViewById(R.id.tv_content)
    val tvAction: TextView = root.findViewById(R.id.tv_action)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
