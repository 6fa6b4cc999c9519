package app.ui

import android.content.Intent
import android.os.Looper
import app.cache.probe.EventTracker
import app.model.ParcelableItem
import app.navigation.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Red-envelope speed test host: started from its intent, it runs its ad step, then its dialog step. */
@RunWith(RobolectricTestRunner::class)
class EnvelopeActivityTest {

    @Test
    fun startedFromItsIntentTheAdStepGetsNoAdAndTheRunEndsInItsFallback() {
        val events = mutableListOf<Map<String, String>?>()
        EventTracker.registerLogger(object : EventLogger {
            override fun logMessage(msg: String) {}
            override fun logEvent(name: String, map: Map<String, String>?) { events += map }
        })
        // the params' extra key is hidden (EnvelopeActivity.kt:49): it reads "", as the stand-in gives
        val params = ParcelableItem(19, listOf(), "", "", "")
        val intent = Intent(RuntimeEnvironment.getApplication(), EnvelopeActivity::class.java).putExtra("", params)
        val page = Robolectric.buildActivity(EnvelopeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val model = page.viewModel()
        assertEquals(19, model.sceneParams?.type)
        // the ad step asked for the page's ad (its placement is not named) and none came: the step answered false,
        // so the run ended in its fallback (hidden event names, :56 and :63) and the dialog step (:71) never ran
        assertTrue(model.adShown)
        assertEquals(true, model.timeoutEvent.value)
        assertEquals(listOf(mapOf("" to ""), mapOf("" to "")), events)
        assertTrue(page.supportFragmentManager.fragments.isEmpty())
    }
}
