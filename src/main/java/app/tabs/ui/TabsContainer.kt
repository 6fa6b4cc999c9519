/*
 * Exposes a tab host's TabLayout, ViewPager and its item list, which may be null, and takes
 * refresh and tab-selection calls.
 */
package app.tabs.ui

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import tab.model.TabItem

interface TabsContainer {
    fun refresh()
    fun getTabLayout(): TabLayout
    fun getViewPager(): ViewPager
    fun getTabItems(): List<TabItem>?
    fun onTabSelected(position: Int, item: TabItem?)
}
