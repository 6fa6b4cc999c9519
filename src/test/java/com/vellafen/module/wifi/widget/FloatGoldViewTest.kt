package com.vellafen.module.wifi.widget

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.config.ConfigStore
import app.model.descriptor.FilterRule
import app.wifi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The floating gold entry laid over the Wi-Fi page: a jumping icon with a countdown from its stored rule's time.
@RunWith(RobolectricTestRunner::class)
class FloatGoldViewTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val page = FrameLayout(controller.get()).also { controller.get().setContentView(it) }

    @After
    fun clear() = ConfigStore.factory.config.rules.clear()

    // With no rule for its index the view registers one (kind = index, type 2, time 0): the countdown is long
    // over, so the default text shows and nothing counts; the icon jumps until the page ends.
    @Test
    fun aNewViewRegistersItsRuleAndShowsTheDefaultText() {
        val view = FloatGoldView(controller.get()).also { page.addView(it) }
        assertEquals(listOf(FilterRule(0, 2)), ConfigStore.factory.config.rules)
        val countdown = view.findViewById<FloatCountdownView>(R.id.float_gold_countdown)
        assertNull(countdown.countdownDisposable)
        assertEquals(controller.get().getColor(app.module.common.resources.R.color.white), countdown.currentTextColor)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertNotEquals(0f, view.translationY)
        controller.pause().stop().destroy()
        assertEquals(0f, view.translationY)
    }

    // A stored rule whose time is ahead counts down (red text) and stops when the view leaves the window.
    @Test
    fun aStoredRuleAheadCountsDownUntilTheViewLeaves() {
        val rule = FilterRule(0, 2, offset = System.currentTimeMillis() + 60_000)
        ConfigStore.factory.config.rules.add(rule)
        val view = FloatGoldView(controller.get()).also { page.addView(it) }
        assertSame(rule, ConfigStore.factory.config.rules.single())
        val countdown = view.findViewById<FloatCountdownView>(R.id.float_gold_countdown)
        val running = countdown.countdownDisposable
        assertNotNull(running)
        assertEquals(controller.get().getColor(app.module.common.resources.R.color.red), countdown.currentTextColor)
        page.removeView(view)
        assertTrue(running!!.isDisposed)
    }
}
