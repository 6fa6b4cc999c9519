package com.vellafen.module.wifi.widget

import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's floating countdown: its default text outside the 0..10 min window, a red count inside it. */
@RunWith(RobolectricTestRunner::class)
class FloatCountdownViewTest {

    private val view = FloatCountdownView(RuntimeEnvironment.getApplication()).apply { setDefaultText("gold") }

    @Test
    fun tenMinutesOrMoreAndNothingLeftShowTheDefaultTextInWhite() {
        view.startCountdown(10 * 60 * 1000L)
        assertEquals("gold", view.text.toString())
        assertEquals(Color.WHITE, view.currentTextColor)
        view.startCountdown(0L)
        assertEquals("gold", view.text.toString())
        assertNull(view.countdownDisposable)
    }

    // the count's format is a hidden string ("" here), so the running count shows as empty text
    @Test
    fun aShorterTimeCountsDownInRed() {
        view.startCountdown(30_000L)
        assertEquals(Color.RED, view.currentTextColor)
        assertEquals("", view.text.toString())
        assertNotNull(view.countdownDisposable)
        view.countdownDisposable!!.dispose()
    }
}
