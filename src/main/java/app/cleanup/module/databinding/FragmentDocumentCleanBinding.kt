package app.cleanup.module.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.cleanup.module.R
import com.google.android.material.tabs.TabLayout

/** Binding of cleanup_fragment_document_clean: the sort tabs, the pages and the two buttons under them. */
class FragmentDocumentCleanBinding(root: View) : ViewDataBinding(null, root, 0) {
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)
    val backView: TextView = root.findViewById(R.id.back_view)
    val cleanView: TextView = root.findViewById(R.id.clean_view)

    // The empty-selection observer names the same two buttons.
    val statusText: TextView get() = backView
    val actionText: TextView get() = cleanView

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
