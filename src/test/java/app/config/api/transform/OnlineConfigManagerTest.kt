package app.config.api.transform

import app.base.data.local.prefs.work.WorkPrefs
import app.config.api.model.TrackingEvent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved tracking config notes whether the one before it had its report counter on (hidden key ""), then takes its place. */
@RunWith(RobolectricTestRunner::class)
class OnlineConfigManagerTest {

    @Test
    fun savingNotesThePreviousConfigsReportFlagAndTakesTheNewOne() {
        val next = TrackingEvent(atTime = 5L, reportCtr = "on")
        OnlineConfigManager.saveConfig(next)
        // the default config's counter equals the (hidden, here empty) marker
        assertTrue(WorkPrefs.getFlag("", false))
        assertSame(next, OnlineConfigManager.getConfig())

        OnlineConfigManager.saveConfig(TrackingEvent())
        assertFalse(WorkPrefs.getFlag("", true))
    }

    // the hidden keys are all "": leave none behind for the next test's reads
    @After
    fun reset() {
        WorkPrefs.getPrefs().edit().remove("").commit()
    }
}
