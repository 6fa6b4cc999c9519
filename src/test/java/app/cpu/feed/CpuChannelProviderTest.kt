package app.cpu.feed

import android.view.View
import app.chat.sync.FeedItem
import app.chat.sync.ListItem
import app.chat.sync.NewsChannel
import app.chat.sync.ViewBinder2
import com.baidu.mobads.sdk.api.IBasicCPUData
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The content feed's own channel list, and where a click on a feed item goes. */
@RunWith(RobolectricTestRunner::class)
class CpuChannelProviderTest {

    // Eight fixed channels; a channel's items never come from this provider.
    @Test
    fun channelsHaveTheirFixedIdsAndRangesFail() {
        val provider = CpuChannelProvider()
        assertEquals(8, provider.fetchPages().blockingGet().size)
        provider.fetchRange(0, 10).test().assertError(IllegalStateException::class.java)
    }

    // A content-feed item opens itself (after its own click hook); any other item goes to the delegate.
    @Test
    fun contentItemsHandleTheirClickAndOthersGoToTheDelegate() {
        val opened = ArrayList<String>()
        val data = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, method, _ ->
            opened.add(method.name); null
        } as IBasicCPUData
        val raw = NativeClickAction().apply {
            cpuData = data
            clickCallback = androidx.core.util.Consumer { opened.add("hook") }
        }
        val delegated = ArrayList<ListItem>()
        val dispatcher = ClickDispatcher(object : ViewBinder2 {
            override fun onViewBound(item: ListItem, view: View?) { delegated.add(item) }
        })
        val view = View(RuntimeEnvironment.getApplication())

        dispatcher.onViewBound(CpuNativeItem("cpu", raw), view)
        assertEquals(listOf("hook", "handleClick"), opened)
        assertTrue(delegated.isEmpty())

        val channel = NewsChannel("news", FeedItem())
        dispatcher.onViewBound(channel, view)
        assertEquals(listOf<ListItem>(channel), delegated)
    }
}
