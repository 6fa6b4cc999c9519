package com.mc.cpyr.lib_common.widgets.suspense

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Floating money bubble: the view's own click listener hands the tap on; the count-down stops at its hidden colour. */
@RunWith(RobolectricTestRunner::class)
class SuspenseMoneyViewTest {

    private val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()

    @Test
    fun tapHandsTagAndMoneyOnInTheListenersOrder() {
        val view = SuspenseMoneyView(activity)
        assertTrue(view.performClick()) // no listener: nothing to tell
        val got = ArrayList<List<Any?>>()
        view.positionTag = "left"
        view.money = "0.3"
        view.listener = object : SuspenseMoneyView.OnMoneyClickListener {
            override fun onMoneyClick(view: View?, money: String?, positionTag: String?, flag: Boolean) {
                got.add(listOf(view, money, positionTag, flag))
            }
        }
        view.performClick()
        // the listener passes positionTag where the interface names money, and money where it names positionTag
        assertEquals(listOf(listOf(view, "left", "0.3", true)), got)
        assertNotNull(view.drawable)
    }

    // the endless float stops when its screen lets the view go, and starts again when the view is shown again
    @Test
    fun theFloatRunsOnlyWhileTheViewIsInAWindow() {
        val view = SuspenseMoneyView(activity)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        content.addView(view)
        assertTrue(view.translationYAnim!!.isStarted)
        content.removeView(view)
        assertFalse(view.translationYAnim!!.isStarted)
        content.addView(view)
        assertTrue(view.translationYAnim!!.isStarted)
    }

    @Test
    fun countDownStopsAtHiddenColour() {
        val error = runCatching { SuspenseMoneyView(activity).setCountDownGroup(5) }.exceptionOrNull()
        assertTrue(error is IndexOutOfBoundsException) // Color.parseColor("")
        assertEquals("SuspenseMoneyView.kt", error!!.stackTrace.first { it.className.contains("SuspenseMoneyView") }.fileName)
    }
}
