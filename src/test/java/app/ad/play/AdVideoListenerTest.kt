/*
 * Runs AdVideoListener and AdInteractionListener against a fake VideoPlayer and a recording
 * IDPAdListener. The feed's current index is 1. The session carries ad id "ad-7", listener key
 * "key" and an award amount of 30, and its holder records awards. Player events, host reports and
 * awards each go to their own list, so each test can assert exactly what reached each target. The
 * AdManager listener map is shared, so tearDown clears it.
 */
package app.ad.play

import android.widget.FrameLayout
import app.ad.core.AdItem
import app.ad.core.AdManager
import app.ad.video.VideoPlayer
import com.bytedance.sdk.dp.IDPAdListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feed's video ad events go through the play listener to the host's listener and the video presenter. */
@RunWith(RobolectricTestRunner::class)
class AdVideoListenerTest {

    /**
     * Names of the events the tracker hands to the player, whether they are posted or sent.
     */
    private val events = mutableListOf<String>()
    private val player = object : VideoPlayer {
        override fun isPlaying() = false
        override fun postEvent(event: String) { events.add(event) }
        override fun sendEvent(event: String) { events.add(event) }
    }
    private val reports = mutableListOf<Pair<String, Map<String, Any?>?>>()
    private val hostListener = object : IDPAdListener() {
        override fun onDPAdPlayStart(map: Map<String, Any?>?) { reports.add("start" to map) }
        override fun onDPAdPlayContinue(map: Map<String, Any?>?) { reports.add("continue" to map) }
        override fun onDPAdPlayPause(map: Map<String, Any?>?) { reports.add("pause" to map) }
        override fun onDPAdClicked(map: Map<String, Any?>?) { reports.add("click" to map) }
        override fun onDPAdShow(map: Map<String, Any?>?) { reports.add("show" to map) }
    }
    /**
     * Index 1 decides which listener index counts as current; the tracker wraps the fake player.
     */
    private val feed = AdFeed().apply { currentIndex = 1; presenter = AdVideoTracker(player) }
    private val awards = mutableListOf<Any?>()
    private val session = AppLabelComparator().apply {
        holder = object : AdFeed.VideoCallback(feed) {
            override fun onVideoStart(awardAmount: Any?) { awards.add(awardAmount) }
        }
        adData = AppLabelComparator.AdData().apply { adId = "ad-7"; adKey = "key" }
        awardAmount = 30
    }

    @After
    fun clear() {
        AdManager.getInstance().adListeners.clear()
    }

    @Test
    fun theCurrentAdsStartReachesTheHostAndPlaysItsVideo() {
        AdManager.getInstance().adListeners["key"] = hostListener
        // Index 1 matches the feed's current index, and the extras map brings its own request_id.
        AdVideoListener(session, 1, AdItem { "req-1" }, mapOf("request_id" to "extra")).onStart()
        assertTrue(session.started)
        assertEquals(listOf<Any?>(30), awards)
        // the extras go in last: their request_id wins
        assertEquals(listOf("start" to mapOf("ad_id" to "ad-7", "request_id" to "extra")), reports)
        assertEquals(listOf("onADVideoPlay"), events)
    }

    @Test
    fun anAdNoLongerCurrentOnlyDrivesItsVideoAndAFinishedVideoPlaysNoMore() {
        AdManager.getInstance().adListeners["key"] = hostListener
        // Index 0 differs from the feed's current index 1.
        val listener = AdVideoListener(session, 0, AdItem { "req-0" }, null)
        // a continue before any start is not reported, even for the current ad
        AdVideoListener(session, 1, AdItem { "req-1" }, null).onContinue()
        listener.onStart()
        listener.onPause()
        listener.onComplete()
        listener.onStart()
        // After completion, the repeated start adds no play event, yet the error still reaches the
        // player.
        listener.onError(1, 2)
        // only the pause is reported: it is not tied to the current ad
        assertEquals(listOf("pause"), reports.map { it.first })
        // The early continue for index 1 comes first, then play, pause and complete for index 0,
        // nothing for the repeated start, and then the error.
        assertEquals(listOf("onADVideoContinue", "onADVideoPlay", "onADVideoPause", "onADVideoComplete", "onADVideoError"), events)
    }

    @Test
    fun aClickIsHandedToTheHostWhetherOrNotItsContainerShows() {
        val page = NewsFragment().apply {
            adKey = "key"
            adContainer = FrameLayout(RuntimeEnvironment.getApplication())
            adListener = hostListener
            dpAdData = mapOf("ad_id" to "ad-7")
        }
        // The interaction listener takes the key, container, host listener and ad data from the
        // page.
        val listener = AdInteractionListener(page)
        listener.onAdClick(page.adContainer, AdItem { "req" })
        listener.onAdShow(AdItem { "req" })
        // Both the click and the show reach the host with a map equal to the page's dpAdData.
        assertEquals(listOf("click" to mapOf("ad_id" to "ad-7"), "show" to mapOf("ad_id" to "ad-7")), reports)
    }
}
