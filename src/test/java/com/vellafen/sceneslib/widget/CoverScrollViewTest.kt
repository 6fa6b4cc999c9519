/*
 * Builds a 100×400 CoverScrollView around a vertical column of a 600 px child and a 2000 px child,
 * so the 2600 px of content can scroll. It registers a PositionCallback and sends one nested
 * scroll from the first child. It then checks the consumed array, its own scrollY and the pairs
 * reported to the callback.
 */
package com.vellafen.sceneslib.widget

import android.view.View
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import app.graphics.path.PositionCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cover page's scroll view: it reports its scroll to its listener and takes over what its text leaves over. */
@RunWith(RobolectricTestRunner::class)
class CoverScrollViewTest {

    @Test
    fun itReportsItsScrollAndTakesTheRestOfANestedScroll() {
        val context = RuntimeEnvironment.getApplication()
        val view = CoverScrollView(context)
        val text = View(context).apply { minimumHeight = 600 }
        view.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(text, LinearLayout.LayoutParams(100, 600))
            addView(View(context), LinearLayout.LayoutParams(100, 2000))
        })
        // Measure and layout give the view its 400 px height, so 2600 − 400 = 2200 px are left to
        // scroll.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 400)
        val seen = mutableListOf<Pair<Int, Int>>()
        view.setOnScrollEventListener(object : PositionCallback {
            override fun onValueChanged(progress: Int, level: Int) { seen += progress to level }
        })

        val consumed = IntArray(2)
        // The child used 10 px and left 50 px; the view scrolls itself by those 50, adds them to
        // consumed[1] and reports (0, 50).
        view.onNestedScroll(text, 0, 10, 0, 50, 0, consumed)

        assertArrayEquals(intArrayOf(0, 50), consumed)
        assertEquals(50, view.scrollY)
        assertEquals(listOf(0 to 50), seen)
    }
}
