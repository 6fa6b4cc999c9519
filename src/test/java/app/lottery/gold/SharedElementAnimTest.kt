package app.lottery.gold

import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharedElementAnimTest {

    private val events = mutableListOf<String>()
    private var progress = 0f
    private val listener = object : SharedElementAnim.MorphListener {
        override fun update(value: Float) { progress = value }
        override fun onStart(animator: Animator) { events += "start" }
        override fun onEnd(animator: Animator) { events += "end" }
    }

    // The dial page's gold fly (LotteryFragment.flyGold after a prize dialog): each icon is a copy of the source's
    // drawable laid over the page's root, flown to the target 200 ms after the one before, and taken off when it lands;
    // only the first copy reports to the page (whose onEnd counts the gold up).
    @Test
    fun fliesEachCopyToTheTargetAndReportsTheFirst() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val source = ImageView(activity).apply { setImageDrawable(ColorDrawable(Color.YELLOW)) }
        val target = View(activity)
        root.addView(source, FrameLayout.LayoutParams(40, 40))
        root.addView(target, FrameLayout.LayoutParams(20, 20).apply { leftMargin = 200; topMargin = 300 })
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()

        SharedElementAnim.animateTransition(root, source, target, 3, listener)
        assertEquals(5, root.childCount)
        val first = root.getChildAt(2) as ImageView
        assertEquals(source.drawable, first.drawable)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(2, root.childCount)
        assertEquals(listOf("start", "end"), events)
        assertEquals(1f, progress, 0.001f)
        // it landed on the target, its size morphed to the target's
        assertEquals(listOf(200f, 300f), listOf(first.x, first.y))
        assertEquals(20, first.layoutParams.width)
    }

    // No icons to fly: nothing is laid over the page and the page is never called back.
    @Test
    fun flyingNoIconsAddsNothing() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val source = ImageView(activity)
        root.addView(source)
        SharedElementAnim.animateTransition(root, source, View(activity), 0, listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(1, root.childCount)
        assertTrue(events.isEmpty())
    }
}
