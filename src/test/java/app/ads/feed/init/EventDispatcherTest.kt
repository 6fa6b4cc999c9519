/*
 * Checks how EventDispatcher passes an ad result's status to the page listener as hide, show or
 * refresh. DISPLAY and CLICK end in exceptions thrown from ConnectingFragment; the file and line
 * of the top stack frame show which listener method each reached. Other statuses, and a dispatcher
 * with no listener, return quietly.
 */
package app.ads.feed.init

import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import androidx.fragment.app.FragmentActivity
import app.fragment.safe.ConnectingFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {

    /**
     * Formats the top frame of an error as file:line; a call that did not fail gives null, and the
     * !! then fails the test.
     */
    private fun siteOf(error: Throwable?) = error!!.stackTrace[0].let { "${it.fileName}:${it.lineNumber}" }

    @Test
    fun anAdsStatusReachesThePagesListenerAsHideShowOrRefresh() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dispatcher = EventDispatcher(ConnectingFragment(), page)
        val slot = AdSlotInfo("feed")
        // ordinal 3 hides, 4 shows: the listener's event names are hidden and stop there
        assertEquals("ConnectingFragment.kt:26", siteOf(runCatching { dispatcher.accept(AdResult(slot, AdStatus.DISPLAY, "")) }.exceptionOrNull()))
        assertEquals("ConnectingFragment.kt:18", siteOf(runCatching { dispatcher.accept(AdResult(slot, AdStatus.CLICK, "")) }.exceptionOrNull()))
        // ordinal 7 refreshes (the listener does nothing); other statuses and a page without listener pass by
        dispatcher.accept(AdResult(slot, AdStatus.ERROR, ""))
        dispatcher.accept(AdResult(slot, AdStatus.CLOSE, ""))
        // A null listener leaves accept nothing to notify, so even DISPLAY returns without error.
        EventDispatcher(null, page).accept(AdResult(slot, AdStatus.DISPLAY, ""))
    }
}
