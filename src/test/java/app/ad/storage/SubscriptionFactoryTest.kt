package app.ad.storage

import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.config.AdSettings
import app.chat.sync.ChannelInfo
import app.chat.sync.FeedStore
import app.chat.sync.MessageSink
import app.chat.sync.NewsFragment
import app.chat.sync.NewsRepository
import app.chat.sync.NewsStateHandler
import app.cpu.feed.CpuChannelProvider
import app.cpu.feed.ItemListProvider
import app.route.fragment.FragmentRequest
import app.route.fragment.FragmentRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.kl.KL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lock-screen module's page maker (SubscriptionFactory) makes the news page FragmentRouter asks for. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFactoryTest {

    @After
    fun reset() {
        FragmentRequest.requests = null
        FeedStore.responseCache.set(null)
    }

    private fun router(inFeed: Boolean) = FragmentRouter(null, ProcessLifecycleOwner.get(), true, inFeed, requestFlag = false, helper = false)

    @Test
    fun theRouterGetsTheNewsPageFromTheModulesMakerOutsideAFeedOnly() {
        // ARouter sets a provider up once a run; the module's set-up is run again here, as other tests clear its maker
        (ARouter.getInstance().build("/kls/kl").navigation() as KL).init(RuntimeEnvironment.getApplication())
        val page = router(false).loadAd(AdSettings(), true).blockingGet() as NewsFragment
        // the SDK type is compared with a hidden name: the empty type matches, so the content feed's channels serve
        assertTrue(page.source is ItemListProvider)
        assertEquals(true, page.cacheable)
        assertEquals(false, page.shared)
        assertTrue(page.sink is MessageSink)
        // in a feed (place 0) the maker refuses with a hidden message, and the router gives an error
        assertThrows(IllegalStateException::class.java) { router(true).loadAd(AdSettings(), true).blockingGet() }
        assertThrows(RuntimeException::class.java) { SubscriptionFactory().apply(0, FragmentRequest.Request2(AdSettings(), true, false)) }
    }

    @Test
    fun aPendingRequestTakesTheChannelListASharedOneItsOwnListenerAnotherTypeTheOwnServer() {
        val maker = SubscriptionFactory()
        val pending = FragmentRequest.Request2(AdSettings(), false, true).also { it.pending = true }
        val shared = maker.apply(1, pending)
        assertTrue(shared.source is CpuChannelProvider)
        assertTrue(shared.sink is NewsStateHandler)
        val own = maker.apply(1, FragmentRequest.Request2(AdSettings().apply { sdkType = "own" }, false, false))
        val repository = own.source as NewsRepository
        // the channels come from an earlier answer when one is kept
        val kept = listOf(ChannelInfo("1", "Top", true))
        FeedStore.responseCache.set(kept)
        assertSame(kept, repository.fetchPages().blockingGet())
        // else they are asked of the own server, whose address is not in the first commit
        FeedStore.responseCache.set(null)
        assertThrows(IllegalArgumentException::class.java) { repository.fetchPages() }
        assertThrows(IllegalArgumentException::class.java) { repository.fetchRange(0, 10) }
    }
}
