/*
 * Describes one tab. Subclasses supply its type, tag, icon resource and fragment, and may override
 * the persistence, caching and dark-style flags, which default to true, true and false. fragment
 * and name are plain mutable fields. recordTab puts the tag into a map built through CallBridge,
 * then dispatches that map with the shared EventTracker instance.
 */
package tab.model

import androidx.fragment.app.Fragment
import app.runtime.bridge.calls.CallBridge
import app.cache.probe.EventTracker
import app.route.provider.FragmentProvider
import codec.strings.StringDecoder

abstract class TabItem {

    @JvmField
    var fragment: Fragment? = null

    abstract fun getType(): Int

    @JvmField
    var name:String = ""

    abstract fun getTag(): String?

    abstract fun getResId(): Int

    abstract fun getFragmentProvider(): FragmentProvider<Fragment>?

    open fun isPersistent(): Boolean {
        return true
    }

    open fun isCacheable(): Boolean {
        return true
    }

    abstract fun createFragment(): Fragment?

    open fun isDarkStyle(): Boolean = false


    open fun recordTab() {
        val tag = getTag()
        val builder = CallBridge.newMap(byteArrayOf(), 168, tag)
        builder.put(StringDecoder.decode(byteArrayOf(), 228), tag)
        val tracker = EventTracker.instance
        CallBridge.dispatch(byteArrayOf(), 199, tracker, builder)
    }

}
