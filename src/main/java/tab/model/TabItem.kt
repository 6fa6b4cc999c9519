package tab.model

import androidx.fragment.app.Fragment
import app.runtime.bridge.calls.CallBridge
import app.cache.probe.EventTracker
import codec.strings.StringDecoder
import core.ui.page.provider.FragmentProvider

abstract class TabItem {

    @JvmField
    var fragment: Fragment? = null

    abstract fun getType(): Int

    @JvmField
    var name:String = ""

    abstract fun getTag(): String

    abstract fun getResId(): Int

    abstract fun getFragmentProvider(): FragmentProvider<Fragment?>

    open fun isPersistent(): Boolean {
        return true
    }

    open fun isCacheable(): Boolean {
        return true
    }

    abstract fun createFragment(): Fragment?


    fun recordTab() {
        val tag = getTag()
        val builder = CallBridge.newMap(byteArrayOf(), 168, tag)
        builder.put(StringDecoder.decode(byteArrayOf(), 228), tag)
        val tracker = EventTracker.instance
        CallBridge.dispatch(byteArrayOf(), 199, tracker, builder)
    }

}
