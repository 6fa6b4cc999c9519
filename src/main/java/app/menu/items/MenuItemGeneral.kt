/*
 * Describes a menu tab whose cacheability is looked up in CacheHolder using its own type as the
 * key, alongside decoded event, tag and route strings.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.cache.holder.CacheHolder
import app.cache.probe.EventTracker
import app.route.fragment.FragmentRouteObservable
import app.route.provider.FragmentProvider
import codec.strings.StringDecoder as StringCipher
import com.lsyandroiddc.cqgctsalloy.uu.R
import tab.model.TabItem
import codec.strings.StringDecoder as ByteDecoder

class MenuItemGeneral:TabItem() {
    override fun recordTab() {
        EventTracker.trackEvent(StringCipher.decode(byteArrayOf(), 170))
    }

    /**
     * Also the key isCacheable passes to valueForType, so changing it changes which cached value
     * is read.
     */
    override fun getType(): Int {
        return 100
    }

    override fun getTag(): String {
        return StringCipher.decode(byteArrayOf(), 232)
    }

    /**
     * The exclusion list is empty, so contains never matches and this returns true for any cached
     * value, although valueForType is still queried with type 100.
     */
    override fun isCacheable():Boolean{
        val cacheValue = CacheHolder.getInstance().valueForType(getType())
        return !listOf<Int>().contains(cacheValue)
    }

    override fun getResId(): Int {
        return R.drawable.a54
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): FragmentProvider<Fragment>? {
        return FragmentRouteObservable(ByteDecoder.decode(byteArrayOf(), 17))
    }
}
