/*
 * Supplies one home tab. getHeader builds three actions, each a suspend block that waits 700 ms
 * and then reports true. createItem builds the tab's card, and checkVisible decides whether the
 * tab is shown by running a scan on the IO dispatcher. The clean task and the scan are both handed
 * this instance.
 */
package app.feed.home.sections

import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.lockscreen.ResIds as NewsConstants
import codec.strings.StringDecoder as ByteDecoder
import app.crash.AppProcessUtils
import app.news.tabs.PageTab
import kotlinx.coroutines.withContext
import concurrency.dispatch.AppDispatchers
import app.cache.data.AppInfo
import java.util.concurrent.atomic.AtomicReference
import codec.strings.StringDecoder

class PagedFragmentLoader : PageTab() {
    // The archives found on storage (RecentAppsScanner) and the texts of the clean dialog (CacheCleanTask).
    val pages = AtomicReference<List<AppInfo>?>()

    val dialog = DialogText()

    /**
     * Null while no list has been set.
     */
    fun loadedPages(): List<AppInfo>? = pages.get()

    class DialogText {
        var title: CharSequence = ""
        var message: CharSequence = ""
    }

    override fun getLabelRes(): Int = NewsConstants.nf_img_pop_uninstall

    override fun getHeader(): ItemGroup {
        val actions = ArrayList<NamedAction>()

        actions.add(
            NamedAction(
                ByteDecoder.decode(byteArrayOf(), 64),
                block = suspend {
                    // Ends other apps' background processes, then waits 700 ms before reporting
                    // true.
                    AppProcessUtils.killBackgroundApps()
                    kotlinx.coroutines.delay(700)
                    true
                }
            )
        )

        actions.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 196), block = suspend {
                    // withContext takes the clean task as its block, so the cleaning runs on the
                    // IO dispatcher while this coroutine waits for it.
                    withContext(AppDispatchers.IO, CacheCleanTask(this@PagedFragmentLoader))
                    kotlinx.coroutines.delay(700)
                    true
                }
            )
        )

        actions.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 244),
                block = suspend {
                    kotlinx.coroutines.delay(700)
                    true
                }
            )
        )

        return ItemGroup(
            StringDecoder.decode(byteArrayOf(), 103),
            subtitle = "",
            items = actions
        )
    }

    override fun createItem(): ResultItem {
        val item = ResultItem(
            7,
            ByteDecoder.decode(byteArrayOf(), 142),
            StringDecoder.decode(byteArrayOf(), 118),
            "",
            StringDecoder.decode(byteArrayOf(), 215),
            ByteDecoder.decode(byteArrayOf(), 75),
            StringDecoder.decode(byteArrayOf(), 61),
            ByteDecoder.decode(byteArrayOf(), 129),
            ByteDecoder.decode(byteArrayOf(), 142)
        )
        item.selectedIndex=21
        item.tooltip = ""
        return item
    }

    override suspend fun checkVisible(value: Any?): Boolean {
        val p = value as? String
        // A null value, a non-String value and an empty string all hide the tab, because isEmpty()
        // != false is true for null as well as for an empty string.
        if (p?.isEmpty() != false) return false
        // The scan runs on the IO dispatcher, and its result alone then decides visibility.
        return withContext(AppDispatchers.IO, RecentAppsScanner(this@PagedFragmentLoader))
    }
}
