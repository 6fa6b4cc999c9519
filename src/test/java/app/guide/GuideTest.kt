/*
 * Robolectric tests for the guide overlay. page() builds an activity holding one clickable view
 * and fetches that activity's GuideViewModel. Each test opens a guide through GuideOpenAction or
 * GuideShowAction, then counts the decor view's children to see the overlay come and go. It taps
 * the overlay with synthetic touches to check which taps reach the target, and the clicks field
 * counts those that do. noSession clears the session config after each test, so a config set by
 * one test does not leak into the next.
 */
package app.guide

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import app.guide.ui.GuideOpenAction
import app.guide.ui.GuideShowAction
import app.guide.ui.GuideViewModel
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    /**
     * JUnit makes a new instance for each test, so this count starts at zero in every test.
     */
    private var clicks = 0

    private fun page(): Triple<FragmentActivity, View, GuideViewModel> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val target = View(activity).apply { setOnClickListener { clicks++ } }
        activity.setContentView(FrameLayout(activity).apply {
            // Fixes the target at 200×100 px, 50 px from the left and 300 px from the top of the
            // content frame, well away from the (1, 1) tap used as "outside".
            addView(target, FrameLayout.LayoutParams(200, 100).apply { leftMargin = 50; topMargin = 300 })
        })
        // Runs the pending layout pass so the target has a size and a window location before a
        // guide reads them.
        ShadowLooper.idleMainLooper()
        return Triple(activity, target, ViewModelProvider(activity)[GuideViewModel::class.java])
    }

    private fun decorChildren(activity: FragmentActivity) = (activity.window.decorView as ViewGroup).childCount

    /**
     * Sends a down then an up at the same point and time; x and y are in the receiving view's own
     * coordinates.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    @After
    fun noSession() {
        SessionManager.runtimeRef.value = null
    }

    // First guide: the target is highlighted; a tap in the highlight clicks the target, the tap
    // outside does not, the guide stays until its own button closes it.
    @Test
    fun firstGuideHighlightsTheViewUntilItsButtonClosesIt() {
        val (activity, target, guide) = page()
        val before = decorChildren(activity)
        assertTrue(GuideOpenAction(guide, target, activity).invoke())
        ShadowLooper.idleMainLooper()

        assertNotNull(guide.guide)
        assertEquals(before + 1, decorChildren(activity))
        // The overlay is appended to the decor view, so it is the child at the old child count.
        val mask = (activity.window.decorView as ViewGroup).getChildAt(before) as ViewGroup

        val at = IntArray(2).also { target.getLocationInWindow(it) }
        // Taps 10 px inside the target's top-left corner, which is inside the highlight.
        tap(mask, at[0] + 10f, at[1] + 10f)
        assertEquals(1, clicks)
        tap(mask, 1f, 1f)
        assertEquals(1, clicks)
        assertEquals(before + 1, decorChildren(activity))

        val components = mask.getChildAt(0) as ViewGroup
        // The mask's first child holds the guide's parts; its second child is the button that
        // closes the guide.
        components.getChildAt(1).performClick()
        assertEquals(before, decorChildren(activity))
    }

    // Second guide: invisible over the view, it passes taps in the highlight on and goes away after five seconds.
    @Test
    fun secondGuideClosesItselfAfterFiveSeconds() {
        val (activity, target, guide) = page()
        val before = decorChildren(activity)
        val shownAt = SystemClock.uptimeMillis()
        GuideShowAction(guide, target, activity).invoke()
        ShadowLooper.idleMainLooper()
        val mask = (activity.window.decorView as ViewGroup).getChildAt(before)
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        tap(mask, at[0] + 10f, at[1] + 10f)
        assertEquals(1, clicks)

        // Idles up to 4900 ms after shownAt, just short of five seconds. Time already spent
        // showing and tapping is subtracted so that it counts toward the limit.
        ShadowLooper.idleMainLooper(shownAt + 4900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertEquals(before + 1, decorChildren(activity))
        // 200 ms more reaches 5100 ms, past five seconds.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(before, decorChildren(activity))
    }

    // A view that never gets a size within three seconds gets no guide.
    @Test
    fun noGuideForAViewThatIsNeverLaidOut() {
        val (activity, _, guide) = page()
        GuideOpenAction(guide, View(activity), activity).invoke()
        // Four seconds is past the three-second wait for a size.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertNull(guide.guide)
    }

    // hasActiveGuide reads the session's novel config: none → false; an sdk type other than the matching one → true.
    @Test
    fun activeGuideFollowsTheNovelConfig() {
        val guide = GuideViewModel()
        assertFalse(guide.hasActiveGuide())
        // A novCfg with any sdkType other than the matching one makes the guide active; the next
        // config has novCfg without sdkType.
        SessionManager.runtimeRef.value = Gson().fromJson("""{"novCfg":{"sdkType":"x"}}""", OnlineConfig::class.java)
        assertTrue(guide.hasActiveGuide())
        SessionManager.runtimeRef.value = Gson().fromJson("""{"novCfg":{}}""", OnlineConfig::class.java)
        assertFalse(guide.hasActiveGuide())
    }
}
