package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.cache.probe.EventTracker
import app.navigation.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gallery's page-selected listeners (nothing in the first commit attaches them): each page shown is reported. */
@RunWith(RobolectricTestRunner::class)
class PageSelectListenersTest {

    @Test
    fun eachPageShownIsReportedToTheTracker() {
        val reported = mutableListOf<String>()
        EventTracker.registerLogger(object : EventLogger {
            override fun logMessage(msg: String) { reported += msg }
            override fun logEvent(name: String, map: Map<String, String>?) {}
        })
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        ItemSelectListener.onPageSelected(list, null, 0)
        PageSelectListener2.onPageSelected(list, null, 1)
        // the event names are hidden: the decoder stand-in yields ""
        assertEquals(listOf("", ""), reported)
    }
}
