package app.lottery.gold

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The gold icons that fly from the prize to the gold counter.
@RunWith(RobolectricTestRunner::class)
class GoldIconAnimatorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val container = FrameLayout(context)
    private val start = View(context).also { container.addView(it) }
    private val end = View(context).also { container.addView(it) }

    // Each icon is laid in the container at once, flies (200 ms after the one before) and leaves when it lands.
    @Test
    fun theIconsFlyOneAfterAnotherAndLeaveWhenTheyLand() {
        GoldIconAnimator.playGoldIcons(container, start, end, 3, null)
        assertEquals(5, container.childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertEquals(2, container.childCount)
    }

    @Test
    fun noIconFliesForNoCountOrAMissingView() {
        GoldIconAnimator.playGoldIcons(container, start, end, 0, null)
        GoldIconAnimator.playGoldIcons(container, null, end, 2, null)
        assertEquals(2, container.childCount)
    }
}
