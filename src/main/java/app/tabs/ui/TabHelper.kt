/*
 * Gives tab screens three stateless helpers. One sends an in-app broadcast carrying a tab position
 * and a reset flag. One finds a TabLayout tab by item type. One looks up a tab's configuration
 * from the current session by its type id.
 */
package app.tabs.ui

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import codec.strings.StringDecoder
import android.content.Context
import android.content.Intent
import app.ads.config.TabConfig
import app.config.api.model.SessionManager
import app.log.AppLog
import codec.strings.TextBuilder
import codec.strings.StringDecoder as ByteDecoder
import com.google.android.material.tabs.TabLayout
import tab.model.TabItem

object TabHelper {

    init {
        ByteDecoder.decode(byteArrayOf(), 181)
    }

    /**
     * 发送切换 Tab 的广播，携带位置和重置标记
     */
    fun broadcastTabChange(context: Context, position: Int, reset: Boolean) {
        val tag = ByteDecoder.decode(byteArrayOf(), 58)
        val message = StringBuilder()
        // The position is appended after the decoded text, and the reset flag is appended later,
        // just before logging.
        TextBuilder.appendDecoded(byteArrayOf(), 196, message, position)
        AppLog.logDebug(tag, message.append(ByteDecoder.decode(byteArrayOf(), 153)).append(reset).toString())

        val broadcast = Intent(ByteDecoder.decode(byteArrayOf(), 178))

        broadcast.putExtra(ByteDecoder.decode(byteArrayOf(), 90), position)
        broadcast.putExtra(StringDecoder.decode(byteArrayOf(), 193), reset)
        // Only receivers registered through LocalBroadcastManager in this process get this intent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast)
    }


    /**
     * 查找当前类型对应的 Tab，找不到时返回 null
     */
    fun findTabByType(tabLayout: TabLayout, mTabItems: List<TabItem>, type: Int): TabLayout.Tab? {
        // Here -1 means not found; the loop stops at the first match, so with duplicate types the
        // earliest index wins.
        var current = -1
        for ((index, tabItem) in mTabItems.withIndex()) {
            if (tabItem.getType() == type) {
                current = index
                break
            }
        }

        if (current < 0) {
            AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 21), StringDecoder.decode(byteArrayOf(), 89) + type)
            return null
        }

        // The item index is used as the tab index, so items and tabs must share one order;
        // getTabAt yields null past the last tab.
        return tabLayout.getTabAt(current)
    }


    /**
     * 拿到当前tab的配置数据的TabInfo
     */
    fun findTabInfo(tabId: String): TabConfig.SdkTab? {
        // The four slots are gathered in order; a missing session or config leaves null entries,
        // which the loop skips.
        val tabs: MutableList<TabConfig.SdkTab?> = ArrayList()
        tabs.add(SessionManager.getSession()?.getServerConfig()?.tab1)
        tabs.add(SessionManager.getSession()?.getServerConfig()?.tab2)
        tabs.add(SessionManager.getSession()?.getServerConfig()?.tab3)
        tabs.add(SessionManager.getSession()?.getServerConfig()?.tab4)

        var current: TabConfig.SdkTab? = null
        // The first non-null slot whose type equals tabId is returned, so tab1 wins over later
        // slots of the same type, and no match gives null.
        for (tabInfo in tabs) {
            if (tabInfo != null) {
                if (tabInfo.type == tabId) {
                    current = tabInfo
                    break
                }
            }
        }
        return current
    }

}
