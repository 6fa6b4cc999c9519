/*
 * Describes a menu tab with a decoded event name, tag and route key; both StringDecoder aliases it
 * imports name one object, so the mix of aliases has no effect.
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

class MenuItemSettings:TabItem() {
    override fun recordTab() {
        EventTracker.trackEvent(ByteDecoder.decode(byteArrayOf(), 133))
    }

    override fun getType(): Int {
        return 501
    }

    override fun getTag(): String {
        return ByteDecoder.decode(byteArrayOf(), 14)
    }

    /**
     * MenuItemShare returns this same drawable.
     */
    override fun getResId(): Int {
        return R.drawable.v7e
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Built anew on each call around the decoded route key.
     */
    override fun getFragmentProvider(): FragmentProvider<Fragment>? {
        return FragmentRouteObservable(StringCipher.decode(byteArrayOf(), 52))
    }
}
