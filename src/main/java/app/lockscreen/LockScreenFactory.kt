/*
 * Supplies the lock-screen news screen: constructing it calls
 * AppActivity.canLpShowWhenLocked(true), enableLivedata passes the callback to NewsCacheManager's
 * load, and currentFragment builds a NewsFragment from type and lockType.
 */
package app.lockscreen

import androidx.fragment.app.Fragment
import com.baidu.mobads.sdk.api.AppActivity
import app.home.menu.config.Callback2
import app.news.NewsCacheManager
import app.news.fragment.NewsFragment
import logging.fragment.FragmentLogger

class LockScreenFactory : FragmentLogger {

    init {
        AppActivity.canLpShowWhenLocked(true)
    }

    override fun enableLivedata(callback: Callback2<Boolean>) {
        NewsCacheManager.getInstance().load(callback)
    }

    override fun currentFragment(type: Int, lockType: String): Fragment {
        return NewsFragment.newInstance(type, lockType)
    }
}
