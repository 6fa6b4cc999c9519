/*
 * Moves the ViewPager2 to the page whose index matches the selected tab's position; unselect and
 * reselect events are ignored, and a null tab changes nothing.
 */
package app.chat.sync

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

/** Syncs [TabLayout] selection to [ViewPager2] current item. */
class ViewPagerTabListener(private var viewPager: ViewPager2) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tabAt: TabLayout.Tab?) {
        if (tabAt != null) viewPager.currentItem = tabAt.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
