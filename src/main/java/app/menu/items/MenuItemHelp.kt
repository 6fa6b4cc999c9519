/*
 * Describes a menu tab that records a decoded event, exposes a decoded tag and opens its screen
 * through a route provider instead of a directly built Fragment.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.cache.probe.EventTracker
import app.route.fragment.FragmentRouteObservable
import app.route.provider.FragmentProvider
import codec.strings.StringDecoder as StringCipher
import com.lsyandroiddc.cqgctsalloy.uu.R
import tab.model.TabItem
import codec.strings.StringDecoder as ByteDecoder

class MenuItemHelp : TabItem() {
    override fun recordTab() {
        EventTracker.trackEvent(StringCipher.decode(byteArrayOf(), 124))
    }
    override fun getType(): Int {
        return 600
    }

    override fun getTag(): String? {
        return ByteDecoder.decode(byteArrayOf(), 222)
    }

    /**
     * Same drawable as MenuItemBackup.
     */
    override fun getResId(): Int {
        return R.drawable.qa8
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * A fresh FragmentRouteObservable is created from the decoded route key on every call.
     */
    override fun getFragmentProvider(): FragmentProvider<Fragment>? {
        return FragmentRouteObservable(StringCipher.decode(byteArrayOf(), 202))
    }
}
