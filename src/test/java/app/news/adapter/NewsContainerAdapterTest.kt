/*
 * Registers NewsContainerAdapter for SourceKey items in a MultiTypeAdapter and lays out a real
 * RecyclerView so both items are bound. A SourceKey with no holder makes the adapter ask the
 * loader, whose outcome reaches the Callback2. A SourceKey with an AdSession2 holder is dispatched
 * into the bound item's frame instead, and no new request is made for it.
 */
package app.news.adapter

import ad.loader.core.entity.AdResult
import ad.loader.core.render.ViewFactory
import ad.loader.core.session.AdHost
import ad.loader.core.session.AdSession2
import ad.slot.info.AdSlotInfo
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.menu.config.Callback2
import app.image.key.SourceKey
import app.main.feature.news.R
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The news list's content slots: each item's content is asked for once, then handed back to later binds. */
@RunWith(RobolectricTestRunner::class)
class NewsContainerAdapterTest {

    @Test
    fun aNewSlotAsksTheLoaderAndAKeptOneIsDispatchedAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = ArrayList<AdResult<AdSlotInfo>>()
        val adapter = MultiTypeAdapter()
        adapter.register(SourceKey::class.java, NewsContainerAdapter(activity, Callback2 { results.add(it) }))
        val fresh = SourceKey("nowhere", null)
        val dispatched = ArrayList<Pair<View, ViewFactory?>>()
        val kept = SourceKey("kept", null).apply {
            holder = object : AdSession2 {
                // Records the parent view the adapter hands over, together with the filter passed
                // in.
                override fun dispatch(host: AdHost, filter: ViewFactory?) = dispatched.add(host.getParent()!! to filter)
                override fun close() = Unit
            }
        }
        adapter.items = listOf(fresh, kept)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            // Measuring and laying out at 800 x 800 px makes the RecyclerView bind its visible
            // rows synchronously, and that binding is what calls the adapter.
            measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 800, 800)
        }

        // no position is configured for the fresh slot: the loader answers ERROR at once and keeps no session
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
        assertEquals("nowhere", results[0].data.adId)
        // No session is stored on the fresh item after the error.
        assertNull(fresh.holder)
        // the kept session renders into the second item's own frame
        val frame = list.getChildAt(1) as FrameLayout
        // The second row's root is the adapter's FrameLayout carrying the news_container_layout
        // id.
        assertEquals(R.id.news_container_layout, frame.id)
        assertEquals(1, dispatched.size)
        assertSame(frame, dispatched[0].first)
    }
}
