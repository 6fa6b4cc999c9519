/*
 * Looks up nine views by id when built around an already inflated root and exposes each as a
 * non-null property. A missing id makes construction throw, because Kotlin checks the
 * platform-typed result. The class has no inflate, so its caller inflates the layout, and the
 * empty data-binding overrides reflect that no variables are bound.
 */
package app.gallery.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lsyandroiddc.cqgctsalloy.uu.R

class RecycledBinding(root: View) : ViewDataBinding(null, root, 0) {
    val titleText: TextView = root.findViewById(R.id.titleText)
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)
    val countText: TextView = root.findViewById(R.id.countText)
    val checkBox: View = root.findViewById(R.id.checkBox)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyLayout: View = root.findViewById(R.id.emptyLayout)
    val headerView: View = root.findViewById(R.id.headerView)
    val dividerView: View = root.findViewById(R.id.dividerView)
    val footerView: View = root.findViewById(R.id.footerView)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
