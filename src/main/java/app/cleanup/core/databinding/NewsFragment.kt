/*
 * Wraps the list's root view and finds its RecyclerView once, when the binding is built. The empty
 * overrides mean it never has bindings to run, so setting the list up is left to its users.
 */
package app.cleanup.core.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.core.R

/** Binding of cleanup_tx_reconmend, the recommended scenes' list. */
class NewsFragment(root: View) : ViewDataBinding(null, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
