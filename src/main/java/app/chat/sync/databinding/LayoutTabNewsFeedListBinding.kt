package app.chat.sync.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.chat.sync.R
import com.google.android.material.tabs.TabLayout

/** Binding of nf__layout_tab_news_feed_list: the news channels' tab strip over their pager. */
class LayoutTabNewsFeedListBinding(root: View) : ViewDataBinding(null, root, 0) {
    /** The binding as the module mapper makes it. */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(root)

    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
