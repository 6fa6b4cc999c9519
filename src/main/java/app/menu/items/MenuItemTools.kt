/*
 * Describes a menu tab whose cacheability depends on the value CacheHolder holds for type 300,
 * alongside decoded event, tag and route strings.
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

class MenuItemTools:TabItem() {
    override fun recordTab() {
        EventTracker.trackEvent(StringCipher.decode(byteArrayOf(), 196))
    }

    /**
     * Also the key isCacheable passes to CacheHolder, so changing it changes which cached value is
     * checked.
     */
    override fun getType(): Int {
        return 300
    }

    override fun getTag(): String {
        return ByteDecoder.decode(byteArrayOf(), 41)
    }

    override fun getResId(): Int {
        return R.drawable.lui
    }

    override fun createFragment(): Fragment? {
        return null
    }

    /**
     * Example: a cached 12 gives false; 11, 14, 15, 16, or anything below 4 or above 18, gives
     * true.
     */
    override fun isCacheable():Boolean{
        // Not cacheable when the cached value for this type is one of these
        val cacheValue = CacheHolder.getInstance().valueForType(getType())
        return !listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18).contains(cacheValue)
    }

    override fun getFragmentProvider(): FragmentProvider<Fragment>? {
        return FragmentRouteObservable(ByteDecoder.decode(byteArrayOf(), 42))
    }
}
