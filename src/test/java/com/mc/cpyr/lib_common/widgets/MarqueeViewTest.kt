/*
 * Exercises MarqueeView on a live activity: starting from a list, turning from line to line with
 * wrap-around, standing still on a single line, the text given to each item and failure on an
 * empty list. marqueeOnScreen builds a fresh activity on each call and attaches the view as its
 * content. Tests idle the main looper after startWithList so that posted start-up work runs.
 * finishTurn stands in for drawing by running the in-animation by hand.
 */
package com.mc.cpyr.lib_common.widgets

import android.app.Activity
import android.os.Looper
import android.view.animation.Transformation
import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.marqueeview.ConnectingFragment
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarqueeViewTest {

    /**
     * T is the item type: CharSequence for plain lines, Any for a mix of items.
     */
    private fun <T> marqueeOnScreen(): MarqueeView<T> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return MarqueeView<T>(activity).also { activity.setContentView(it) }
    }

    /**
     * Relies on the shown child being a TextView.
     */
    private fun shown(view: MarqueeView<*>) = (view.currentView as TextView).text.toString()

    // Runs one turn's in-animation to its end, as drawing would.
    private fun finishTurn(view: MarqueeView<*>) {
        // A first call at time 0 starts the animation; a second at 10_000 ms is past its end, so
        // the animation finishes and its end callbacks run.
        view.inAnimation.getTransformation(0L, Transformation())
        view.inAnimation.getTransformation(10_000L, Transformation())
    }

    @Test
    fun linesTurnOverOneAfterAnotherAndWrapAround() {
        val marquee = marqueeOnScreen<CharSequence>()
        marquee.startWithList(listOf("138****0001 won 5", "139****0002 won 8"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("138****0001 won 5", shown(marquee))
        assertTrue(marquee.isFlipping)

        // Each turn's animation readies the following line, which the next turn shows.
        finishTurn(marquee)
        // showNext is called directly instead of waiting out the flip interval.
        marquee.showNext()
        assertEquals("139****0002 won 8", shown(marquee))
        finishTurn(marquee)
        marquee.showNext()
        // After the second of two lines the index wraps back to the first.
        assertEquals("138****0001 won 5", shown(marquee))
    }

    @Test
    fun oneLineStandsStill() {
        val marquee = marqueeOnScreen<CharSequence>()
        marquee.startWithList(listOf("only"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("only", shown(marquee))
        assertFalse(marquee.isFlipping)
    }

    @Test
    fun itemsShowTheirOwnLineAndOthersShowNothing() {
        val item = object : ConnectingFragment {
            override fun displayText(): CharSequence = "a line"
        }
        val marquee = marqueeOnScreen<Any>()
        assertEquals("a line", marquee.obtainTextView(item).text.toString())
        // 42 is neither text nor a ConnectingFragment, so its line is empty.
        assertEquals("", marquee.obtainTextView(42).text.toString())
    }

    /**
     * Both calls are inside the test, so a failure at the start or while the looper idles
     * satisfies the expected exception.
     */
    @Test(expected = RuntimeException::class)
    fun startingWithNoLinesFails() {
        marqueeOnScreen<CharSequence>().startWithList(emptyList())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
