/*
 * On a click, sends an analytics event, then calls uninstallSelected on the item info picked by
 * the pager's current fragment: key 1 for AppUseFrequencyFragment, 2 for AppListFragment, and 3
 * otherwise.
 */
package app.cleanup.appmanager.installtime

import android.view.View
import analytics.Analytics
import codec.strings.StringDecoder
import app.manager.AppManagerActivity

class TabClickListener(private val owner: AppManagerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.sendSimpleEvent(StringDecoder.decode(byteArrayOf(), 46))
        val currentFragment = owner.pagerAdapter?.currentFragment

        if (currentFragment is AppUseFrequencyFragment) {
            AppManagerActivity.getViewModel(owner).itemInfoById.get(1)?.uninstallSelected()
        } else if (currentFragment is AppListFragment) {
            AppManagerActivity.getViewModel(owner).itemInfoById.get(2)?.uninstallSelected()
        } else {
            AppManagerActivity.getViewModel(owner).itemInfoById.get(3)?.uninstallSelected()
        }
    }

}
