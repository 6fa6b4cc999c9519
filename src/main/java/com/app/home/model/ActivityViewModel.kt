package com.app.home.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** The main screen's state. */
class ActivityViewModel : ViewModel() {

    /** Shows the pager's current page as the selected tab. */
    fun bindTabs(owner: LifecycleOwner, pager: ViewPager, layout: TabLayout) {
        layout.getTabAt(pager.currentItem)?.select()
    }
}
