package news.single.viewmodel

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.feed.CpuItem
import app.home.menu.config.Resource
import app.lockscreen.ResIds
import app.news.adapter.NewsAdapter
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsImageAdapter2
import app.news.adapter.NewsVideoAdapter
import app.lockscreen.databinding.NewsItemNewsBinding
import app.news.fragment.NewsFragment
import app.parcel.model.ConnectionState
import app.parcel.model.PushMessage
import com.baidu.mobads.sdk.api.NativeCPUManager
import logging.fragment.LogConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.ui.list.refresh.adapter.ListAdapter

/** The single-feed news page that FragmentRouter opens for config style 2 loads its channel's feed. */
@RunWith(RobolectricTestRunner::class)
class NewsSingleFragmentTest {

    @After
    fun reset() {
        NativeCPUManager.fill = emptyList()
        LogConfig.instance.allowRestrictedType = false
    }

    private fun openPage(): NewsSingleFragment {
        LogConfig.instance.handlers.value = Resource(0, data = ConnectionState(2))
        val host = NewsFragment().apply { arguments = Bundle() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.findFragmentById(ResIds.container_layout) as NewsSingleFragment
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun layOut(page: NewsSingleFragment) = page.binding.recyclerView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    @Test
    fun pageShowsTheFeedWithThePictureItemFirst() {
        // the item type the feed holds back unless allowed reads as the video type here (both hidden, "")
        LogConfig.instance.allowRestrictedType = true
        val text = CpuItem("news")
        NativeCPUManager.fill = listOf(
            text, CpuItem("news", images = listOf("a", "b", "c")), CpuItem("news", small = listOf("s")), CpuItem("")
        )
        val page = openPage()
        idleUntil { page.adapter.items.isNotEmpty() }

        val items = page.adapter.items.take(4).map { it as PushMessage }
        assertEquals(listOf(1, 0, 1, 3), items.map { it.type })
        assertEquals(listOf(3, 0, 1, 1), items.map { it.tags?.size ?: 0 })
        assertEquals(false, page.binding.swipeRefreshLayout.isRefreshing)
        // each item gets the row its pictures call for, the load state the footer
        val list = page.binding.recyclerView
        layOut(page)
        assertTrue(list.findViewHolderForAdapterPosition(0) is NewsImageAdapter.NewsImageViewHolder)
        val textRow = list.findViewHolderForAdapterPosition(1) as NewsAdapter.NewsViewHolder
        assertEquals("desc", (textRow.binding as NewsItemNewsBinding).tvName.text.toString())
        assertTrue(list.findViewHolderForAdapterPosition(2) is NewsImageAdapter2.NewsImageViewHolder)
        assertTrue(list.findViewHolderForAdapterPosition(3) is NewsVideoAdapter.VideoViewHolder)
        // a drawn row hands its views to the feed item for its clicks and impressions
        assertTrue(text.status != null)
    }

    @Test
    fun footerLoadsTheNextPageUntilTheFeedHasNoMoreAndAFailedLoadShowsTheRetryView() {
        val page = openPage()
        // the feed has nothing: the empty view shows, and a tap on it asks again
        idleUntil { page.binding.emptyLayout.emptyView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.binding.emptyLayout.emptyView.visibility)
        assertTrue(page.adapter.items.isEmpty())
        NativeCPUManager.fill = listOf(CpuItem("next"))
        page.binding.emptyLayout.emptyView.performClick()
        assertEquals(View.GONE, page.binding.emptyLayout.emptyView.visibility)

        // the footer in view asks for the next page, which is added at the end
        layOut(page)
        idleUntil { page.adapter.items.size >= 2 }
        assertTrue(page.adapter.items.size >= 2)

        // a page the feed cannot give ends the list: the footer hides
        NativeCPUManager.fill = emptyList()
        page.loadMore()
        val footer = { (page.adapter.receiver as ListAdapter.FooterHolder).itemView }
        idleUntil { footer().visibility == View.GONE }
        assertEquals(View.GONE, footer().visibility)
    }
}
