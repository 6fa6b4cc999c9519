package com.mc.cpyr.lib_common.dialog.vest

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.lib.core.R
import app.dialog.vest.handlers.MoneyTaskAdClickListener
import app.gift.lib.dialog.award.callback.AwardCallback
import app.gift.lib.dialog.config.AppSwitch
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoneyTaskDialogTest {

    @After
    fun switchOff() {
        AppSwitch.enabled = false
    }

    // Opened by its route, it builds its view and then parses the title's colour, a
    // hidden string: Color.parseColor("") fails, so the dialog stops before its texts and the watch-ad button.
    @Test
    fun opensFromItsRouteStopsAtTheHiddenColourAndAnUnwatchedAdGivesNoAward() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AwardCallback.instance().apply { ensureInitialized() }.presenter.apply {
            maxWidth = 100F
            currentWidth = 40F
        }
        AppSwitch.enabled = true
        val dialog = ARouter.getInstance().build("/libcommon/cornucopia/fm/video/dialog").navigation() as MoneyTaskDialog
        val error = assertThrows(RuntimeException::class.java) {
            dialog.show(activity.supportFragmentManager, "money")
            activity.supportFragmentManager.executePendingTransactions()
        }
        val stop = generateSequence(error as Throwable) { it.cause }.last().stackTrace
        assertTrue(stop.any { it.methodName == "parseColor" } && stop.any { it.className == MoneyTaskDialog::class.java.name })

        // The watch-ad button (its listener, handed the dialog): with no ad back end the loader answers an error, which the dialog takes as an ad
        // that was not watched: no award, an error toast.
        MoneyTaskAdClickListener(dialog).onClick(View(activity))
        assertEquals(activity.getString(R.string.get_award_err), ShadowToast.getTextOfLatestToast())
    }
}
