package com.mc.cpyr.lib_common.dialog.vest

import androidx.fragment.app.FragmentActivity
import app.gift.lib.dialog.award.callback.AwardCallback
import app.gift.lib.dialog.config.AppSwitch
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawCashDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun routedDialog() = ARouter.getInstance().build("/cornucopia/fmt/withdraw").navigation() as WithdrawCashDialog

    @After
    fun switchOff() {
        AppSwitch.enabled = false
    }

    // The reward dialogs show only while the switch is on and the award progress has room left.
    @Test
    fun showIsRefusedWhileTheSwitchIsOffOrTheProgressIsFull() {
        val presenter = AwardCallback.instance().apply { ensureInitialized() }.presenter
        presenter.maxWidth = 100F
        presenter.currentWidth = 40F
        routedDialog().show(activity.supportFragmentManager, "withdraw")
        AppSwitch.enabled = true
        presenter.currentWidth = 100F
        routedDialog().show(activity.supportFragmentManager, "withdraw")
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("withdraw"))
    }

    // Opened by its route with room left, it builds its view and then parses the amount's colour, a hidden
    // string: Color.parseColor("") reads a first character that is not there, so the dialog stops before it fills
    // in the amount.
    @Test
    fun opensFromItsRouteAndStopsAtTheHiddenColour() {
        AwardCallback.instance().apply { ensureInitialized() }.presenter.apply {
            maxWidth = 100F
            currentWidth = 40F
        }
        AppSwitch.enabled = true
        val dialog = routedDialog()
        val error = assertThrows(RuntimeException::class.java) {
            dialog.show(activity.supportFragmentManager, "withdraw")
            activity.supportFragmentManager.executePendingTransactions()
        }
        val stop = generateSequence(error as Throwable) { it.cause }.last().stackTrace
        assertTrue(stop.any { it.methodName == "parseColor" } && stop.any { it.className == WithdrawCashDialog::class.java.name })
    }
}
