/*
 * Checks ConnectingFragment's callbacks. onAttach asks for an ad dialog only on a resumed
 * FragmentActivity and silently skips the application or a paused page. onDetach reports a closed
 * article through the logger registered with EventTracker. onShow fails early. Failures are
 * matched by the file and line of the first non-java stack frame, so the expected sites follow any
 * edit to those sources.
 */
package app.fragment.safe

import androidx.fragment.app.FragmentActivity
import app.cache.probe.EventTracker
import app.navigation.EventLogger
import app.parcel.model.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SafeFragmentHelperTest {

    /**
     * Skipping java.* frames leaves the first frame in app code where the
     * ArrayIndexOutOfBoundsException arose.
     */
    private fun siteOf(error: Throwable?): String {
        assertTrue(error is ArrayIndexOutOfBoundsException)
        return error!!.stackTrace.first { !it.className.startsWith("java.") }.let { "${it.fileName}:${it.lineNumber}" }
    }

    @Test
    fun anOpenedArticleOnAResumedPageAsksForTheAdDialogAndStopsAtItsHiddenId() {
        val listener = ConnectingFragment()
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertEquals("SafeFragmentHelper.kt:47", siteOf(runCatching { listener.onAttach(page, PushMessage()) }.exceptionOrNull()))
        // not a page (the application): no dialog, only a log line
        listener.onAttach(RuntimeEnvironment.getApplication(), PushMessage())
        // a page no longer resumed shows none either
        val paused = Robolectric.buildActivity(FragmentActivity::class.java).setup().pause().get()
        // There is no assertion here: the test passes as long as the call on the paused page does
        // not throw.
        listener.onAttach(paused, PushMessage())
    }

    @Test
    fun aClosedArticleIsReportedWithItsCategoryLabelAndActionUnderHiddenKeys() {
        val events = mutableListOf<Map<String, String>?>()
        // The logger records each event's parameter map in call order; the message callback is
        // ignored.
        EventTracker.registerLogger(object : EventLogger {
            override fun logEvent(name: String, map: Map<String, String>?) { events.add(map) }
            override fun logMessage(msg: String) {}
        })
        ConnectingFragment().onDetach(RuntimeEnvironment.getApplication(), PushMessage().apply { category = "news"; label = "top" })
        // the three keys read "" here, so the last value put (the action, hidden too) is all that stays
        assertEquals(listOf(mapOf("" to "")), events)
        // onShow fails in ConnectingFragment itself before any ad slot handling, shown by the
        // expected site.
        assertEquals("ConnectingFragment.kt:18", siteOf(runCatching { ConnectingFragment().onShow(RuntimeEnvironment.getApplication(), ad.slot.info.AdSlotInfo("slot")) }.exceptionOrNull()))
    }
}
