/*
 * Drives the content feed source through its SDK listener, using CpuItem to implement the SDK's
 * item interface with fixed answers. The tests cover four things. A fetch with nothing loaded
 * answers an error. Only the first list a listener hears becomes PushMessage items. A shown item
 * reaches its page's listener as a detach. Channel caching follows LogConfig's consoleOutput flag.
 * LogConfig is a shared singleton whose two flags the tests change, and reset restores them after
 * every test.
 */
package app.ads.feed

import ad.slot.info.AdSlotInfo
import android.content.Context
import android.view.View
import app.ads.feed.cpu.CpuFeedSource
import app.home.menu.config.Resource
import app.parcel.model.LifecycleListener
import app.parcel.model.PushMessage
import app.parcel.model.ViewGroupState
import com.baidu.mobads.sdk.api.IBasicCPUData
import kotlinx.coroutines.runBlocking
import logging.fragment.LogConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A Baidu feed item as a test hands it in. */
class CpuItem(
    private val kind: String,
    private val images: List<String>? = null,
    private val small: List<String>? = null,
) : IBasicCPUData {
    /**
     * Nullable image lists let a test choose whether an item has large images, small images, or
     * neither, which decides its type and tags.
     */
    override fun getType() = kind
    override fun getTitle() = "title $kind"
    override fun getDesc() = "desc"
    override fun getAuthor() = "author"
    override fun getUpdateTime() = "today"
    override fun getContentClickUrl() = "https://feed.test/article"
    override fun isNeedDownloadApp() = false
    override fun getBaiduLogoUrl() = "logo"
    override fun getBrandName() = "brand"
    override fun getThumbUrl() = "thumb"
    override fun getImageUrls() = images
    override fun getSmallImageUrls() = small
    /**
     * Holds the callback the source registers, so a test can play SDK events by calling
     * onNotifyPerformance on it.
     */
    var status: IBasicCPUData.CpuNativeStatusCB? = null

    override fun registerViewForInteraction(
        view: View, clickViews: List<View>, creativeViews: List<View>, callback: IBasicCPUData.CpuNativeStatusCB
    ) {
        status = callback
    }
}

/** A news page's listener that keeps the items it hears of. */
class PageListener : LifecycleListener {
    /**
     * Only detached is asserted; attached is kept so that attach calls do not fail.
     */
    val attached = mutableListOf<PushMessage>()
    val detached = mutableListOf<PushMessage>()
    override fun onShow(context: Context, slotInfo: AdSlotInfo) {}
    override fun onHide(context: Context, slotInfo: AdSlotInfo) {}
    override fun onAttach(context: Context, message: PushMessage) { attached.add(message) }
    override fun onDetach(context: Context, message: PushMessage) { detached.add(message) }
    override fun onRefresh(context: Context, slotInfo: AdSlotInfo) {}
    override fun onPause() {}
    override fun onVisibilityChanged(visible: Boolean) {}
    override fun onCreate() {}
    override fun onDestroy() {}
    override fun onResume() {}
}

/** The Baidu content feed as a news source: its answers become feed items, and the feed caches a channel. */
@RunWith(RobolectricTestRunner::class)
class CpuFeedSourceTest {

    /**
     * One source object from the lazy holder serves every test in this class.
     */
    private val source = CpuFeedSource.lazyInstance.value

    @After
    fun reset() {
        // Restores the defaults the tests change: restricted types not allowed, caching on.
        LogConfig.instance.allowRestrictedType = false
        LogConfig.instance.consoleOutput = true
    }

    @Test
    fun feedWithoutFillAnswersItsError() {
        // Nothing has been loaded for page 1, so the answer carries code -1 and the message "no
        // fill" instead of data.
        val page = runBlocking { source.fetchMessages(1) }
        assertEquals(-1, page.code)
        assertEquals("no fill", page.message)
    }

    @Test
    fun firstAnswerBecomesFeedItems() {
        val answers = mutableListOf<Resource<List<PushMessage>>>()
        // Each CpuAdListener reports to its own callback, which collects every answer it gives.
        val listener = source.CpuAdListener { answers.add(it) }
        // the held-back type's name is hidden (""), so the item typed "" is the held-back one
        listener.onAdLoaded(
            listOf(
                CpuItem(""),
                CpuItem("news", images = listOf("a")),
                CpuItem("news", images = emptyList(), small = listOf("s1", "s2")),
                CpuItem("news"),
            )
        )
        // A second load and a later error on the same listener add no answer, which is why exactly
        // one is counted below.
        listener.onAdLoaded(listOf(CpuItem("news")))
        listener.onAdError("late", 3)

        assertEquals(1, answers.size)
        val items = answers[0].data!!
        // Worked through the four items: the "" item is dropped while restricted types are off;
        // large images give type 1 with those images as tags; an empty large list with small
        // images gives type 1 with the small ones; no images give type 0 and null tags.
        assertEquals(listOf(1, 1, 0), items.map { it.type })
        assertEquals(listOf(listOf("a"), listOf("s1", "s2"), null), items.map { it.tags })
        assertEquals("https://feed.test/article", items[0].source)

        val empty = mutableListOf<Resource<List<PushMessage>>>()
        source.CpuAdListener { empty.add(it) }.onAdLoaded(emptyList())
        // An empty list answers code 1 rather than an empty data list.
        assertEquals(1, empty.single().code)

        // allowed, the held-back type shows as a video item with its thumbnail
        LogConfig.instance.allowRestrictedType = true
        val video = mutableListOf<Resource<List<PushMessage>>>()
        source.CpuAdListener { video.add(it) }.onAdLoaded(listOf(CpuItem("")))
        // With restricted types allowed, the same "" item is kept, as type 3, with the thumbnail
        // URL as its only tag.
        assertEquals(3, video.single().data!!.single().type)
        assertEquals(listOf("thumb"), video.single().data!!.single().tags)
    }

    @Test
    fun shownItemIsReportedToItsPageListener() {
        val listener = PageListener()
        // The listener is registered under "page", the same name the ViewGroupState carries below,
        // which is how the shown item finds it.
        LogConfig.instance.register("page", listener)
        val data = CpuItem("news")
        var item: PushMessage? = null
        source.CpuAdListener { item = it.data!!.single() }.onAdLoaded(listOf(data))

        // the list hands the item's views to its binder, which ties them to the SDK item
        val view = View(RuntimeEnvironment.getApplication())
        // Binding calls CpuItem.registerViewForInteraction, which stores the callback that the
        // next lines invoke.
        item!!.binder!!.accept(ViewGroupState("page", view, listOf(view), emptyList()))
        data.status!!.onNotifyPerformance("click")
        // A click performance is not a show, so nothing is reported yet.
        assertEquals(0, listener.detached.size)
        // the show event's name is hidden ("")
        data.status!!.onNotifyPerformance("")
        // The show event reports the very item built from this data, not a copy.
        assertSame(item, listener.detached.single())
    }

    @Test
    fun channelIsCachedOnlyWhileCachingIsOn() = runBlocking {
        val items = listOf(PushMessage())
        // With caching on, a save succeeds and a read returns the same list instance.
        assertEquals(true, source.saveToCache("1022", items))
        assertSame(items, source.readFromCache("1022"))

        // With consoleOutput false, reads return null and saves answer false, even for a null
        // list.
        LogConfig.instance.consoleOutput = false
        assertNull(source.readFromCache("1022"))
        assertEquals(false, source.saveToCache("1001", items))
        assertEquals(false, source.saveToCache("1001", null))
    }
}
