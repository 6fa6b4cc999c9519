/*
 * When a tab is selected and its custom view is a TxTab, shows that tab's popup window;
 * unselecting and reselecting do nothing.
 */
package app.meldedor.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener2 : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? TxTab)?.showPopWindow()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
