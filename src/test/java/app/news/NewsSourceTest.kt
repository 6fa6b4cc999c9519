/*
 * Tests the news sources chosen by the config published in LogConfig.instance.handlers; config()
 * posts a successful Resource whose ConnectionState picks the source. NativeCPUManager.fill
 * supplies the Baidu feed's items. LogConfig.instance.timeoutMillis sets how long the lock screen
 * cache counts as fresh. reset() restores both shared singletons so no state carries into the next
 * test. The tests cover NewsCacheManager's refresh period, source switching and per-channel
 * caching in NewsLoadManager, opening an article from a news-server item, and the news-server
 * source's failures and disk cache.
 */
package app.news

import android.os.Looper
import android.view.View
import app.ads.feed.CpuItem
import app.ads.feed.PageListener
import app.ads.feed.cpu.AppFileInfo
import app.ads.feed.cpu.CpuFeedSource
import app.home.menu.config.Resource
import app.parcel.model.ConnectionState
import app.parcel.model.PushMessage
import app.parcel.model.ViewGroupState
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.runBlocking
import logging.fragment.LogConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import news.webview.NewsActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The news list's source follows the config, and the lock screen's news cache refreshes at most once a period. */
@RunWith(RobolectricTestRunner::class)
class NewsSourceTest {

    private fun config(source: Int) {
        LogConfig.instance.handlers.value = Resource(0, data = ConnectionState(source, appId = "app", appSecret = "s"))
    }

    @After
    fun reset() {
        NativeCPUManager.fill = emptyList()
        // 3 * 60 * 1000 = 180,000 ms, a three-minute freshness period.
        LogConfig.instance.timeoutMillis = 3 * 60 * 1000L
    }

    /**
     * load answers through a callback, so the loop drains the main looper and sleeps until an
     * answer arrives or 5 s pass. A null return means no answer came.
     */
    private fun refresh(): Boolean? {
        var loaded: Boolean? = null
        NewsCacheManager.getInstance().load { loaded = it }
        val deadline = System.currentTimeMillis() + 5_000
        while (loaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return loaded
    }

    @Test
    fun lockScreenNewsRefreshesFromTheBaiduFeedOncePerPeriod() {
        config(1)
        // With no items filled, the feed returns nothing and load reports false.
        assertEquals(false, refresh())

        NativeCPUManager.fill = listOf(CpuItem("news", images = listOf("a")), CpuItem("news"))
        assertEquals(true, refresh())
        // within the period the cache stands
        assertEquals(false, refresh())
        // A period of 0 ms makes the cache stale at once, so the next load asks the feed again.
        LogConfig.instance.timeoutMillis = 0
        assertEquals(true, refresh())
        // once the period is over the feed is asked again: an empty answer is no fresh load
        NativeCPUManager.fill = emptyList()
        assertEquals(false, refresh())
    }

    @Test
    fun configPicksTheSourceAndLockScreenListsAreCached() = runBlocking {
        val manager = NewsLoadManager.getInstance()
        config(1)
        assertTrue(manager.cacheManager is CpuFeedSource)
        NativeCPUManager.fill = listOf(CpuItem("news"), CpuItem("news", small = listOf("s")))

        // Channel 1022 gets both items: the plain one as type 0 and the one with small images as
        // type 1. The list is then cached under the channel id.
        val page = manager.loadNews("1022", 1)
        assertEquals(listOf(0, 1), page.data!!.map { it.type })
        assertEquals(page.data, manager.cacheManager.readFromCache("1022"))
        // Channel 1001 loads, but nothing is cached for it.
        manager.loadNews("1001", 0)
        assertNull(manager.cacheManager.readFromCache("1001"))

        config(0)
        assertTrue(manager.cacheManager is AppFileInfo)
        // A failed config leaves the current source in place instead of switching it.
        LogConfig.instance.handlers.value = Resource(1, "offline")
        assertTrue(manager.cacheManager is AppFileInfo)
    }

    @Test
    fun newsServerItemOpensItsArticleAndThePageHearsOfIt() {
        val app = RuntimeEnvironment.getApplication()
        val listener = PageListener()
        LogConfig.instance.register("list", listener)
        val message = PushMessage().apply { category = "Title"; source = "https://news.test/a" }
        val view = View(app)
        // The binder attaches a click handler to the view. The state names "list", the key the
        // listener was registered under.
        AppFileInfo.ClickBinder(message).accept(ViewGroupState("list", view, listOf(view), emptyList()))

        view.performClick()
        // The click reports the message to the listener as detached and starts NewsActivity, which
        // the test then builds from the recorded intent.
        assertSame(message, listener.detached.single())
        val page = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals("https://news.test/a", shadowOf(page.get().binding.webView).lastLoadedUrl)
        // closing the article tells the list's page
        page.get().finish()
        page.destroy()
        assertSame(message, listener.attached.single())
    }

    @Test
    fun newsServerSourceFailsWithoutItsAddressAndKeepsListsOnDisk() = runBlocking {
        config(0)
        val source = AppFileInfo.getInstance()
        // the server address is hidden (""), so the request is refused before it leaves
        assertEquals(1, source.fetchMessages(0).code)
        assertEquals(1, source.fetchTags(0).code)

        // saveToCache writes the list to the file that hashedFile names for the key, and the test
        // reads that file back directly.
        assertTrue(source.saveToCache("tab", listOf(PushMessage().apply { title = "kept" })))
        assertTrue(AppFileInfo.hashedFile("tab").readText().contains("kept"))
        // reading back stops at the hidden charset name
        assertNull(source.readFromCache("tab"))
    }
}
