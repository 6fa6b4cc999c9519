/*
 * Registers ActivityTracker on the application and follows the two timestamps from
 * AdGuard.checkAllowed() while CheckActivity and ShowActivity are created and destroyed. Creating
 * either screen sets its own time above zero, destroying it resets that time to 0, and any other
 * activity leaves both times alone.
 */
package lifecycle

import ads.guard.AdGuard
import ads.screen.check.CheckActivity
import ads.screen.show.ShowActivity
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    @Test
    fun theCheckAndShowScreensAreTimedWhileOpen() {
        // The tracker is registered before any activity is created, so each create and destroy
        // reaches it.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker())
        val times = AdGuard.checkAllowed()
        val check = Robolectric.buildActivity(CheckActivity::class.java).create()
        assertTrue(times.lastCheckTime.get() > 0)
        assertEquals(0L, times.lastShowTime.get())
        val show = Robolectric.buildActivity(ShowActivity::class.java).create()
        assertTrue(times.lastShowTime.get() > 0)
        check.destroy()
        // Destroying the check screen clears only the check time; the show time is checked again
        // below.
        assertEquals(0L, times.lastCheckTime.get())
        // another screen leaves the times as they are
        Robolectric.buildActivity(FragmentActivity::class.java).create().destroy()
        assertTrue(times.lastShowTime.get() > 0)
        show.destroy()
        assertEquals(0L, times.lastShowTime.get())
    }
}
