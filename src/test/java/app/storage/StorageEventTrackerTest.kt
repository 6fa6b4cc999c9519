package app.storage

import app.navigation.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageEventTrackerTest {

    // The storage side's tracker reports through the central tracker to its registered loggers; its event name
    // and parameter key are hidden (""), so only the value shows.
    @Test
    fun eventsReachTheCentralTrackersLoggers() {
        val seen = ArrayList<Pair<String, Map<String, String>?>>()
        app.cache.probe.EventTracker.registerLogger(object : EventLogger {
            override fun logMessage(msg: String) = Unit
            override fun logEvent(name: String, map: Map<String, String>?) { seen.add(name to map) }
        })
        EventTracker.trackEvent("open")
        EventTracker.trackEventDirect("tap")
        assertEquals(listOf("" to mapOf("" to "open"), "" to mapOf("" to "tap")), seen)
    }
}
