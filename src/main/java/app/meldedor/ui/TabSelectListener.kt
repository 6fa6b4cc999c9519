/*
 * Shows a TxTab's pop window when its tab is selected; tabs with any other custom view, and
 * unselect or reselect events, do nothing.
 */
package app.meldedor.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        (customView as? TxTab)?.showPopWindow()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
