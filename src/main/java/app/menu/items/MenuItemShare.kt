/*
 * Describes a menu tab that tracks a decoded event name and supplies a route-based fragment
 * provider in place of a Fragment.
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

class MenuItemShare:TabItem() {
    /**
     * Fires a tracking event with a freshly decoded name whenever invoked.
     */
    override fun recordTab() {
        EventTracker.trackEvent(StringCipher.decode(byteArrayOf(), 89))
    }

    override fun getType(): Int {
        return 1500
    }

    override fun getTag(): String {
        return ByteDecoder.decode(byteArrayOf(), 106)
    }

    /**
     * Same drawable as MenuItemSettings.
     */
    override fun getResId(): Int {
        return R.drawable.v7e
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Each call decodes the route key again and wraps it in a new FragmentRouteObservable.
     */
    override fun getFragmentProvider(): FragmentProvider<Fragment>? {
        return FragmentRouteObservable(ByteDecoder.decode(byteArrayOf(), 86))
    }
}
