/*
 * Connects the host activity's tab bar to its pager and sort popup. Selecting a tab moves the view
 * pager to that tab, clears the selection map and checks a default item: 3 at position 0, 5 at
 * position 1. Reselecting a tab looks up the fragment the pager adapter is showing. It opens that
 * fragment's popup only if no popup exists or the current one is hidden, and it always updates the
 * tab icon.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.R
import codec.strings.StringDecoder as StringCipher
import app.manager.AppManagerActivity
import com.google.android.material.tabs.TabLayout
import codec.strings.StringDecoder

class TabSelectionListener(val host: AppManagerActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    // Switches to the tab's page and reloads it with that page's default sort.
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or position skips the page change and the clear.
        val position = tab?.position
        if (position != null) {
            host.viewPager?.setCurrentItem(position)
            val map = AppManagerActivity.getViewModel(host).selectedIdsLive.value
            map?.clear()
            // Positions other than 0 and 1 still change page and clear the map, but no item is
            // checked.
            when {
                position == 0 -> {
                    AppManagerActivity.getViewModel(host).setItemChecked(3, true)
                }
                position == 1 -> {
                    AppManagerActivity.getViewModel(host).setItemChecked(5, true)
                }
            }
        }
    }

    // Shows the sort popup for the current page unless it is already showing.
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // The branch is chosen by the current fragment's runtime type, not by the tab position; a
        // null or unlisted fragment does nothing.
        val item = host.pagerAdapter?.currentFragment
        when (item) {
            is AppUseFrequencyFragment -> {
                val popupWindow = host.popupWindow
                // If the popup is already open, only the icon call below runs.
                if (popupWindow == null || !popupWindow.isShowing) {
                    host.showPopupWindow(StringCipher.decode(byteArrayOf(), 53))

                }
                host.updateTabIcon(R.drawable.app_manager_pop_down, 0)
            }
            is AppListFragment -> {
                val popupWindow = host.popupWindow
                if (popupWindow == null || !popupWindow.isShowing) {
                    host.showPopupWindow(StringDecoder.decode(byteArrayOf(), 37))
                }
                host.updateTabIcon(R.drawable.app_manager_pop_down, 0)
            }
            is InstallTimeFragment -> {
                val popupWindow = host.popupWindow
                if (popupWindow == null || !popupWindow.isShowing) {
                    host.showPopupWindow(StringCipher.decode(byteArrayOf(), 85))
                }
                // InstallTimeFragment passes 1 as the second argument where the other two fragment
                // types pass 0.
                host.updateTabIcon(R.drawable.app_manager_pop_down, 1)
            }
        }
    }
}
