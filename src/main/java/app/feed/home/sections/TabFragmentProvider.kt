/*
 * Supplies one page tab: a fragment for its screen, a header group of three timed actions, a
 * result item for listings, and a suspend check that decides visibility from a package name. The
 * caller's callback is passed through to the created fragment, and the visibility check does its
 * lookup on the IO dispatcher.
 */
package app.feed.home.sections

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.cache.data.AppInfo
import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.crash.AppProcessUtils
import app.crash.LogHelper
import app.home.menu.config.BiCallback
import app.news.tabs.PageTab
import app.receiver.ui.listener.PreInstallScenesFragment
import app.util.span.TextUtils2
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class TabFragmentProvider : PageTab() {

    /**
     * Atomic, so threads see either a whole AppInfo or null.
     */
    val cachedAppInfo = AtomicReference<AppInfo?>()

    override fun createFragment(callback: BiCallback<Fragment, Boolean>): Fragment {
        return PreInstallScenesFragment.newInstance().apply {
            // The callback is stored on the fragment rather than invoked here, so any result
            // reaches the caller through the fragment.
            pendingCallback = callback
        }
    }

    override fun getHeader(): ItemGroup {
        // Each action pairs a label with a suspend block that waits 700 ms after its work and
        // returns true, so each action takes at least 0.7 s.
        val actions = mutableListOf(
            NamedAction(ByteDecoder.decode(byteArrayOf(), 179)) {
                AppProcessUtils.killBackgroundApps()
                delay(700)
                true
            },
            NamedAction(StringDecoder.decode(byteArrayOf(), 208)) {
                // The refresh runs on the IO dispatcher, keeping it off the caller's thread.
                withContext(Dispatchers.IO) { ItemRefresher(this@TabFragmentProvider) }
                delay(700)
                true
            },
            NamedAction(StringDecoder.decode(byteArrayOf(), 205)) {
                delay(700)
                true
            },
        )

        return ItemGroup(StringDecoder.decode(byteArrayOf(), 123), "", actions)
    }

    override fun createItem(): ResultItem {
        return ResultItem(
            6,
            name = StringDecoder.decode(byteArrayOf(), 26),
            title = StringDecoder.decode(byteArrayOf(), 85),
            subtitle = "",
            description = ByteDecoder.decode(byteArrayOf(), 172),
            summary = ByteDecoder.decode(byteArrayOf(), 126),
            label = TextUtils2.highlight(
                ByteDecoder.decode(byteArrayOf(), 63),
                emptyArray(),
                Color.parseColor(ByteDecoder.decode(byteArrayOf(), 78))
            ),
            content = ByteDecoder.decode(byteArrayOf(), 63),
            hint = ByteDecoder.decode(byteArrayOf(), 125)
        ).apply { selectedIndex = 20 }
    }

    override suspend fun checkVisible(data: Any?): Boolean {
        // The raw data value is logged before any type check, so null and non-string inputs are
        // logged too.
        LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 185), ByteDecoder.decode(byteArrayOf(), 191) + data)

        val packageName = data as? String
        // Null, non-string or empty input hides the tab without starting any IO work.
        if (packageName.isNullOrEmpty()) return false

        return withContext(Dispatchers.IO) {
            // The tab is visible only when this lookup returns a non-null value.
            val appInfo = AdCacheEntry(this@TabFragmentProvider, packageName)
            appInfo != null
        }
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 92)
        }
    }
}
