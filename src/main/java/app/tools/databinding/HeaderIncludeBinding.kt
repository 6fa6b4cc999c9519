/*
 * Wraps an included title bar: the root view serves as the bar and its toolbar is found inside it.
 * No variables are bound, so the hooks do nothing.
 */
package app.tools.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of open_include_header, the title bar a scene page includes. */
class HeaderIncludeBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The included layout's root is itself the bar, so no lookup is needed.
     */
    val titleBar: View = root
    val toolbar: Toolbar = root.findViewById(R.id.scene_toolbar)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
