/*
 * Feeds a draw-ad session's player events through AdPlayListener. It records, in one list, what
 * reaches the page's VideoListener, the holder's amount binding and the host IDPAdListener
 * registered in AdManager under the session ad's listener key. The page's current index is 2, so
 * listeners built with index 2 act for the current ad and those built with 5 do not.
 */
package app.ad.play

import app.sdk.content.core.ad.manager.AdItem
import app.sdk.content.core.ad.manager.AdManager
import app.sdk.content.core.ad.model.FeedItem
import com.bytedance.sdk.dp.IDPAdListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The draw-ad page's player events go through its play listener to the host's listeners. */
class AdPlayListenerTest {

    /**
     * Each callback appends a prefixed tag, so the final assertion checks both which target was
     * hit and in what order.
     */
    private val calls = mutableListOf<String>()
    private val page = BaseDialogFragment().apply {
        currentIndex = 2
        listener = object : BaseDialogFragment.VideoListener {
            override fun onProgress() { calls.add("page:progress") }
            override fun onStart() { calls.add("page:start") }
            override fun onPause() { calls.add("page:pause") }
            override fun onContinue() { calls.add("page:continue") }
            override fun onComplete() { calls.add("page:complete") }
        }
    }
    private val amount = FeedItem()
    private val session = CleanupPageFragment().apply {
        holder = object : BaseDialogFragment.DrawAdViewHolder(page) {
            // Records whether the listener passed the session's own maxAmount instance, compared
            // by identity.
            override fun bindMaxAmount(amount: FeedItem?) { calls.add("amount:" + (amount === this@AdPlayListenerTest.amount)) }
        }
        ad = FeedItem().apply { id = "ad-3"; listenerKey = "key" }
        maxAmount = amount
    }

    @After
    fun clear() {
        // AdManager is process-wide, so the host listener is removed to keep it from hearing later
        // tests' events.
        AdManager.get().listeners.clear()
    }

    @Test
    fun onlyTheCurrentAdsStartIsReportedAndAContinueWaitsForAStart() {
        AdManager.get().listeners["key"] = object : IDPAdListener() {
            override fun onDPAdPlayStart(map: Map<String, Any?>?) { calls.add("host:start:" + map!!["ad_id"] + "/" + map["request_id"]) }
            override fun onDPAdPlayPause(map: Map<String, Any?>?) { calls.add("host:pause") }
            override fun onDPAdPlayContinue(map: Map<String, Any?>?) { calls.add("host:continue") }
        }
        // A continue before any start reaches the page but not the host; it is the first
        // "page:continue" in the expected list.
        AdPlayListener(session, 2, AdItem { "req-2" }, null).onPlayContinue()
        // A start at the current index binds the amount, reports the ad id and request id to the
        // host, then tells the page.
        AdPlayListener(session, 2, AdItem { "req-2" }, null).onPlayStart()
        assertTrue(session.playStarted)
        // Index 5 is not current, yet the pause still reaches both host and page; the continue
        // that follows reaches only the page.
        AdPlayListener(session, 5, AdItem { "req-5" }, null).onPlayPause()
        AdPlayListener(session, 5, AdItem { "req-5" }, null).onPlayContinue()
        assertEquals(listOf(
            "page:continue",
            "amount:true", "host:start:ad-3/req-2", "page:start",
            "host:pause", "page:pause",
            "page:continue",
        ), calls)
    }
}
