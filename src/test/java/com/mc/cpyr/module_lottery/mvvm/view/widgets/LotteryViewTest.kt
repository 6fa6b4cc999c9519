/*
 * Drives LotteryView inside a Robolectric FragmentActivity. slots() fills the view's poll settings
 * and sets a listener that adds each selected type to picked. Each test then presses a button and
 * advances the paused main looper so the spin or the list layout can finish. JUnit builds a fresh
 * instance per test, so the activity, the view and picked start new each time;
 * UpdateScheduler.enabled belongs to the class instead, so reset() restores it.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ads.work.UpdateScheduler
import app.client.modules.lottery.R
import app.lottery.award.ui.LotteryTypeListener
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import lottery.ads.ui.poll.PollSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// The second wheel (LotteryView) from its start button and its red-packet slots.
@RunWith(RobolectricTestRunner::class)
class LotteryViewTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val view = LotteryView(activity).also { activity.setContentView(it) }
    private val picked = ArrayList<LotteryType>()

    private fun slots(vararg kinds: Int) {
        // Each vararg becomes one active slot in the given order, all with the same 0 and 5, so
        // slots(60, 15, 25) puts kind 15 at index 1.
        view.pollSettings = PollSettings(items = kinds.map { PollSettings.Slot(it, 0, 5, true) }.toMutableList())
        view.typeListener = object : LotteryTypeListener {
            override fun onTypeSelected(type: LotteryType) { picked += type }
            override fun onTypeShown(type: LotteryType) {}
        }
    }

    @After
    fun reset() {
        // Turns the flag back on after the offline case turns it off, since it outlives this test
        // instance and would otherwise block presses in later tests.
        UpdateScheduler.enabled = true
    }

    // With spins left the dial turns to the drawn kind's angle (a small packet: 1755°, resting at 315°).
    @Test
    fun aPressTurnsTheDialToTheDrawnKind() {
        slots(15)
        view.remainingCount = 3
        view.binding.startButton.performClick()
        // Three seconds of looper time lets the spin animation run to its end, which is when the
        // selection reaches the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The raw rotation keeps the full turns (4 × 360 + 315 = 1755), while currentRotation
        // holds only the 315° resting angle.
        assertEquals(1755f, view.binding.dialView.rotation)
        assertEquals(315f, view.currentRotation)
        assertEquals(listOf(LotteryType.SMALL_PACKET), picked)
        view.binding.startButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(LotteryType.SMALL_PACKET, LotteryType.SMALL_PACKET), picked)
    }

    // No spins left: a toast whose text is hidden (LotteryRotateInvoker.kt:50, "" here); offline: the network error.
    // Neither turns the dial.
    @Test
    fun noSpinsOrNoNetworkOnlyToasts() {
        slots(60)
        view.binding.startButton.performClick()
        assertEquals("", ShadowToast.getTextOfLatestToast())
        // Spins are given only after the flag is off, so this second toast comes from the network
        // check and not from the count.
        UpdateScheduler.enabled = false
        view.remainingCount = 3
        view.binding.startButton.performClick()
        assertEquals(activity.getString(R.string.network_cnn_err), ShadowToast.getTextOfLatestToast())
        // Idling after both presses shows that no delayed spin started: the dial stays at 0 and
        // nothing was picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0f, view.binding.dialView.rotation)
        assertEquals(emptyList<LotteryType>(), picked)
    }

    // A slot's red-packet button spends the slot and tells the position listener which one.
    @Test
    fun aSlotButtonSpendsItAndTellsThePosition() {
        slots(60, 15, 25)
        var selected: Int? = null
        view.positionListener = app.lottery.award.ui.AwardPositionListener { selected = it }
        // Lets the prize list bind and lay out its rows; without it the holder lookup returns null
        // and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        val holder = view.binding.prizeList.findViewHolderForAdapterPosition(1)!!
        holder.itemView.findViewById<android.view.View>(R.id.lottery_small_red_packet_btn).performClick()
        assertEquals(1, selected)
        // The click marks slot 1 inactive in the same list that view.slots returns.
        assertFalse(view.slots[1].active)
        assertNull(view.slots.firstOrNull { it.start == 15 && it.active })
    }
}
