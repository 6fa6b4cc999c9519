package app.cleanup.appmanager.installtime

import android.view.View
import analytics.Analytics
import codec.strings.StringDecoder
import app.manager.AppManagerActivity

class TabClickListener(private val owner: AppManagerActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Analytics.sendSimpleEvent(StringDecoder.decode(byteArrayOf(), 46))
        val currentFragment = owner.pagerAdapter?.getCurrentFragment()

        if (currentFragment is AppUseFrequencyFragment) {
            AppManagerActivity.getViewModel(owner).adapters.get(1)?.cleanSelectedApps()
        } else if (currentFragment is AppListFragment) {
            AppManagerActivity.getViewModel(owner).adapters.get(2)?.cleanSelectedApps()
        } else {
            AppManagerActivity.getViewModel(owner).adapters.get(3)?.cleanSelectedApps()
        }
    }

}
