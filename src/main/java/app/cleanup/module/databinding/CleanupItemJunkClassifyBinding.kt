/*
 * Finds the group's title, size text and check icon once, when the binding is built. Its overrides
 * run no bindings, so any text or check state has to be set on these views directly.
 */
package app.cleanup.module.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.module.R

/** Binding of cleanup_item_junk_classify, one junk group with its size and check box. */
class CleanupItemJunkClassifyBinding(root: View) : ViewDataBinding(null, root, 0) {
    val titleText: TextView = root.findViewById(R.id.title_text)
    val sizeText: TextView = root.findViewById(R.id.size_text)
    val checkIcon: View = root.findViewById(R.id.check_icon)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
