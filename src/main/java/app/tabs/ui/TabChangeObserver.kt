/*
 * Watches a Boolean live value and, on every change, logs the value and tells the tabs manager to
 * update its tabs, whatever the value is, null included.
 */
package app.tabs.ui

import shared.lifecycle.LiveDataObserver
import app.cache.probe.EventTracker
import codec.strings.StringDecoder
import app.log.AppLog
import codec.strings.StringDecoder as ByteDecoder
import com.tz.gg.kits.newtab.TabsManager

/**
 * 收到变化时刷新 Tab
 */
class TabChangeObserver(@JvmField val tabsManager: TabsManager) : LiveDataObserver<Boolean> {

    override fun onChanged(rebuildTab: Boolean?) {
        AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 245), ByteDecoder.decode(byteArrayOf(), 236) + rebuildTab)
        tabsManager.updateTabs()

    }

    companion object {
        /** Reports a tab event. */
        @JvmStatic
        fun report(event: String) {
            // Passes the event string on unchanged to the tracker.
            EventTracker.trackEvent(event)
        }
    }
}
