/*
 * Tests FeedViewModel, AdLoadRequest and MessageMapper under Robolectric. A reload is followed
 * through the controller's callbacks and RxJava's global error handler. A fetched page is
 * completed by calling the loader's ad listener by hand, so no network is involved. Mapping and ad
 * insertion are checked on plain lists. The RxJava plugin state that a test sets is reset after
 * every test so it cannot leak into the next one.
 */
package app.chat.sync

import app.ads.feed.CpuItem
import app.core.repository.FeedRepository
import app.cpu.feed.AdLoadRequest
import app.cpu.feed.CpuNativeItem
import app.cpu.feed.NativeClickAction
import app.ad.nativead.cache.NativeCacheEntry
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import controller.FeedController
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The news feed list's view model and its Baidu content-feed source. */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records each FeedController callback as a word in heard, so a test can check which load
     * callbacks fired and in what order.
     */
    private class Controller : FeedController {
        val heard = mutableListOf<String>()
        override fun onLoadStart() { heard.add("start") }
        override fun onLoadSuccess() { heard.add("success") }
        override fun onLoadFailed() { heard.add("failed") }
    }

    /**
     * RxJavaPlugins is process-wide, so this drops the error handler installed in the first test
     * before any other test runs.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun firstPageAsksTheChannelAndStopsAtTheHiddenLogLine() {
        val errors = mutableListOf<Throwable>()
        // Errors that reach no subscriber go to this handler rather than the thread's default
        // handler, which lets the test inspect them.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val source = AdLoadRequest("1043", context, "slot")
        val controller = Controller()
        val model = FeedViewModel(source, controller, object : FeedRepository {})

        model.reload(true)
        // Runs the work that reload posted to the main looper, so its callbacks have happened
        // before the asserts.
        ShadowLooper.idleMainLooper()

        // the channel's next page was asked of the Baidu feed, and the page shows its loading state
        assertEquals(1043, source.categoryId)
        assertEquals(2, source.loader.pageNumber)
        assertEquals(listOf("start"), controller.heard)
        // the load stops at StatusLogger's XOR loop (hidden log text), and its error path at its own one
        val stop = errors.single() as CompositeException
        assertEquals(StatusLogger::class.java.name, stop.exceptions[0].stackTrace[0].className)
        assertTrue(stop.exceptions[1] is ArrayIndexOutOfBoundsException)
        // After the failure, resultSubject holds no value and currentJob is null.
        assertNull(model.resultSubject.value)
        assertNull(model.currentJob)
    }

    @Test
    fun baiduAnswerBecomesFeedItemsWithTheirPictures() {
        // a channel name that is not a number asks channel 1022
        val source = AdLoadRequest("news", context, "slot")
        // test() subscribes at once and records what arrives; the page stays pending until the
        // listener is called below.
        val page = source.fetchRange(0, 10).test()
        assertEquals(1022, source.categoryId)

        // Calling onAdLoaded directly delivers these four items to the fetch that is still pending
        // above.
        source.loader.adListener.onAdLoaded(
            listOf(
                CpuItem(""),
                CpuItem("news", images = listOf("a"), small = listOf("s1", "s2", "s3", "s4")),
                CpuItem("news", images = listOf("a", "b"), small = listOf("s1")),
                CpuItem("news"),
            )
        )
        // the item typed with the hidden name ("") is left out; three small pictures win over the big ones
        val items = page.values().single()
        assertEquals(listOf(listOf("s1", "s2", "s3"), listOf("a"), listOf("thumb")), items.map { it.tags })
        assertEquals("https://feed.test/article", items[0].url)
        assertTrue(items.all { it is NativeClickAction && it.formattedDate == "" })
        page.assertComplete()

        // A second fetch gets its own subscriber, and onAdError on the same listener must reach it
        // as a BaiduAdException.
        val failed = source.fetchRange(0, 10).test()
        source.loader.adListener.onAdError("timeout", 3)
        failed.assertError(BaiduAdException::class.java)
    }

    @Test
    fun feedItemsMapByKindAndAdsGoInClampedToTheEnd() {
        val cpu = NativeClickAction().apply {
            cpuData = CpuItem("news")
            tags = listOf("p1", "p2")
        }
        // Mapping goes by runtime type: the NativeClickAction is expected to become a
        // CpuNativeItem with as many children as its two tags, and the plain FeedItem a
        // NewsChannel.
        val mapped = MessageMapper.apply(listOf(cpu, FeedItem()))
        assertEquals(2, (mapped[0] as CpuNativeItem).getChildren().size)
        assertTrue(mapped[1] is NewsChannel)

        val model = FeedViewModel(AdLoadRequest("1", context, "slot"), Controller(), object : FeedRepository {})
        val list = mutableListOf<Any>("a", "b", "c")
        // Worked example: inserting at 2 into [a, b, c] gives [a, b, ad, c]; position 9 is past
        // the end of that four-item list, so the next ad lands at index 4, and the three strings
        // keep their order.
        model.insertMessage(list, 2, "")
        model.insertMessage(list, 9, "")
        assertTrue(list[2] is NativeCacheEntry && list[4] is NativeCacheEntry)
        assertEquals(listOf("a", "b", "c"), list.filterIsInstance<String>())
    }
}
