/*
 * Checks that events tracked through EventTracker, once GdtAnalyse is initialised, are logged
 * under the TJManager tag. Each log line starts with the event name, followed by a parameter map
 * that also carries the device info.
 */
package app.analytics

import app.cache.probe.EventTracker
import app.platform.impl.tj.gdt.GdtAnalyse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TjAnalyticsTest {

    @Test
    fun eventsReachTheTjPlatformWithTheDeviceInfoOnceGdtAnalyseIsInitialised() {
        // Initialisation comes before any tracking, because the test expects both events to be
        // logged with the device info attached.
        GdtAnalyse().init(RuntimeEnvironment.getApplication())
        EventTracker.trackEvent("page_open")
        EventTracker.track("page_close", mapOf("from" to "home"))

        val events = ShadowLog.getLogsForTag("TJManager").map { it.msg }
        // Exactly one line per tracked event, in the order they were tracked.
        assertEquals(2, events.size)
        // the device info's keys are hidden strings (all ""), so its values fold into one entry
        assertTrue(events[0].startsWith("page_open {=") )
        // The caller's own parameters end up in the same map as the device info.
        assertTrue(events[1].startsWith("page_close ") && events[1].contains("from=home"))
    }
}
