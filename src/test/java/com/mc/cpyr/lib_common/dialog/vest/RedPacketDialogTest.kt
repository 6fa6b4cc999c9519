package com.mc.cpyr.lib_common.dialog.vest

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.gift.lib.dialog.award.callback.AwardCallback
import app.gift.lib.dialog.config.AppSwitch
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.databinding.RedPacketDialogBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun openTheGate() {
        AwardCallback.instance().apply { ensureInitialized() }.presenter.apply {
            maxWidth = 100F
            currentWidth = 40F
        }
        AppSwitch.enabled = true
    }

    @After
    fun switchOff() {
        AppSwitch.enabled = false
    }

    private fun stopOf(error: Throwable) = generateSequence(error) { it.cause }.last().stackTrace

    // With no award the dialog fills its lines ("满" + packet count) and starts counting the amount up; the first
    // counted value reaches the amount observer once the view starts, and it parses a hidden colour ("").
    @Test
    fun opensFromItsRouteFillsItsLinesAndStopsWhereTheCountedAmountIsColoured() {
        val dialog = ARouter.getInstance().build("/libcommon/cornucopia/fm/red_packet_award/dialog")
            .navigation() as RedPacketDialog
        val error = assertThrows(RuntimeException::class.java) {
            dialog.show(activity.supportFragmentManager, "red_packet")
            activity.supportFragmentManager.executePendingTransactions()
        }
        val binding = dialog.binding as RedPacketDialogBinding
        assertEquals("满0", binding.totalView.text.toString())
        assertTrue(binding.confirmButton.hasOnClickListeners() && binding.closeButton.hasOnClickListeners())
        val stop = stopOf(error)
        assertTrue(stop.any { it.methodName == "parseColor" } && stop.any { it.className.endsWith("RedPacketAmountObserver") })
    }

    // An award amount (the argument keys are hidden, so "" carries it) takes the other title branch, which parses
    // another hidden colour before anything is counted.
    @Test
    fun anAwardStopsAtTheTitleColour() {
        val dialog = RedPacketDialog().apply { arguments = Bundle().apply { putFloat("", 2.5F) } }
        val error = assertThrows(RuntimeException::class.java) {
            dialog.show(activity.supportFragmentManager, "red_packet")
            activity.supportFragmentManager.executePendingTransactions()
        }
        val stop = stopOf(error)
        assertTrue(stop.any { it.methodName == "parseColor" } && stop.any { it.methodName == "onActivityCreated" })
    }
}
