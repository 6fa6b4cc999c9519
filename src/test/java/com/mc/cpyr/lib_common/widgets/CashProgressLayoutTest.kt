package com.mc.cpyr.lib_common.widgets

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CashProgressLayoutTest {

    // The wallet dialogs' progress counts up to the money's share of the target (ProgressAnimatorListener):
    // up to 30 fills the first bar, the rest the second one; the label follows the end of the filled part.
    @Test
    fun theShareFillsTheFirstBarThenTheSecond() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = CashProgressLayout(activity).also { activity.setContentView(it) }
        layout.mMax = 10
        layout.mMoney = 2F
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(20, 0, 20), listOf(layout.binding.progressBar.progress, layout.binding.bar.progress, layout.mProgress.get()))
        layout.mMoney = 6F
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(30, 30, 60), listOf(layout.binding.progressBar.progress, layout.binding.bar.progress, layout.mProgress.get()))
    }
}
