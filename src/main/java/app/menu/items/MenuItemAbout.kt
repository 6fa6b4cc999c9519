/*
 * Supplies a menu tab whose event name, tag and route key are decoded on each call through
 * StringDecoder, which both import aliases name, and which never reports itself cacheable.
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

class MenuItemAbout : TabItem() {
    override fun recordTab() {
        EventTracker.trackEvent(StringCipher.decode(byteArrayOf(), 175))
    }
    override fun getType(): Int {
        return 700
    }

    override fun getTag(): String? {
        return StringCipher.decode(byteArrayOf(), 223)
    }

    /**
     * Constant false, whereas MenuItemGeneral and MenuItemTools derive this answer from
     * CacheHolder.
     */
    override fun isCacheable():Boolean{
        return false
    }

    override fun getResId(): Int {
        return R.drawable.`gto`
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Builds a new FragmentRouteObservable on every call.
     */
    override fun getFragmentProvider(): FragmentProvider<Fragment>? {
        return FragmentRouteObservable(ByteDecoder.decode(byteArrayOf(), 154))
    }
}
