/*
 * Handles clicks on bound items. It may first record a tracking event, then sends native CPU items
 * to their own click handling and every other item to an optional delegate.
 */
package app.cpu.feed

import android.view.View
import app.cache.probe.EventTracker
import app.chat.sync.FeedItem
import app.chat.sync.ListItem as ItemView
import app.chat.sync.NewsChannel
import app.chat.sync.ViewBinder2
import java.util.LinkedHashMap

class ClickDispatcher(val delegate: ViewBinder2?) : ViewBinder2 {

    override fun onViewBound(item: ItemView, view: View?) {
        // The event is sent only when the title equals the resolved string, with the item hint
        // stored under a single key.
        if (item.title == ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 29)) {
            val params: MutableMap<String, String> = LinkedHashMap()
            params[ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 149)] = item.getHint().toString()
            EventTracker.dispatchEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 29), params)
        }

        // The FeedItem comes from NewsChannel.source or CpuNativeItem.raw; any other item leaves
        // it null and goes to the delegate.
        var fi: FeedItem? = null
        if (item is NewsChannel) {
            fi = item.source
        } else if (item is CpuNativeItem) {
            fi = item.raw
        }

        // Native CPU items handle the click themselves; everything else goes to the delegate.
        if (fi is NativeClickAction) {
            val action = fi as NativeClickAction
            // The callback runs before the SDK click handling.
            if (action.clickCallback != null) {
                action.clickCallback!!.accept(view!!)
            }
            val cpu = action.cpuData
            cpu.handleClick(view)
        } else {
            // With a null delegate, non-native clicks do nothing.
            delegate?.onViewBound(item, view)
        }
    }
}
