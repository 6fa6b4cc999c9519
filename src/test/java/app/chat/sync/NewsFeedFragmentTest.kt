package app.chat.sync

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.chat.sync.databinding.FeedBinding
import app.container.ContainerActivity
import app.core.repository.FeedRepository
import app.core.result.Holder
import app.cpu.feed.AdLoadRequest
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The news feed page (NewsFeedFragment) and the observer that shows its feed. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedFragmentTest {

    private fun sites(failure: Throwable?, file: String) =
        generateSequence(failure) { it.cause }.flatMap { it.stackTrace.asSequence() }
            .filter { it.fileName == file }.map { "${it.methodName}:${it.lineNumber}" }.toList()

    // The page wires its feed by hand (module, DoubleCheck'd factories), then its log line is an XOR loop over an
    // empty array: the page stops there, in onCreate.
    @Test
    fun thePageWiresItsFeedAndStopsAtItsHiddenLogLine() {
        val path = "/test/fragment/news_feed"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, NewsFeedFragment::class.java, path, "test", 0, 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        val failure = runCatching { controller.setup() }.exceptionOrNull()
        assertTrue(sites(failure, "NewsFeedFragment.kt").toString(),
            failure is ArrayIndexOutOfBoundsException && "onCreate:98" in sites(failure, "NewsFeedFragment.kt"))

        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().single()
        // the feed is the content feed of the page's channel; the controller works over the feed's store
        assertEquals("", (page.factory.cache as AdLoadRequest).name)
        assertSame(controller.get(), page.factory.activityProvider.activity)
        assertSame(FeedStore, page.feedController.repository)
        assertSame(page.feedController, page.factory.controller)
    }

    // The feed observer: loading with no rows shows the spinner; rows go into the list and the spinner stops (then
    // its log line is hidden); an error with no rows lays the error page over the list (then its ad key is hidden).
    @Test
    fun theFeedObserverShowsRowsSpinnerAndErrorPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
        val page = NewsFeedFragment().apply {
            feedController = DataHolder.FeedController(object : FeedRepository {})
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val layout = (page.binding as FeedBinding).refreshLayout

        val rows = MultiTypeAdapter()
        val observer = LandingHeaderReportBinding<List<Any>>(page, rows)
        observer.onChanged(Holder.Loading())
        assertTrue(layout.isRefreshing)

        val shown = runCatching { observer.onChanged(Holder.Success(listOf<Any>("row"))) }.exceptionOrNull()
        assertEquals(listOf("row"), rows.items)
        assertFalse(layout.isRefreshing)
        assertTrue(sites(shown, "LandingHeaderReportBinding.kt").toString(), shown is ArrayIndexOutOfBoundsException)

        val empty = LandingHeaderReportBinding<List<Any>>(page, MultiTypeAdapter())
        val failed = runCatching { empty.onChanged(Holder.Error("", null)) }.exceptionOrNull()
        assertTrue(failed is ArrayIndexOutOfBoundsException && "onChanged:51" in sites(failed, "LandingHeaderReportBinding.kt"))
        assertSame(layout, layout.errorState.view.parent)
    }

    // A row click that no listener takes and that is no ad request opens nothing (it stopped the page with a cast).
    @Test
    fun aPlainRowWithNoListenerOpensNothing() {
        val page = NewsFeedFragment().apply { feedController = DataHolder.FeedController(object : FeedRepository {}) }
        page.onViewBound(NewsChannel("", FeedItem()), null)
    }
}
