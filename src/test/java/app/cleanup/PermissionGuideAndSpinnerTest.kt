/*
 * Runs two activity tests under Robolectric. The first checks that PermissionGuideActivity
 * finishes after a click on its emptyView. The second checks that spinner1 in
 * CleanupSpinnerActivity offers five entries and goes invisible on a touch down and visible again
 * on the touch up.
 */
package app.cleanup

import android.view.MotionEvent
import androidx.test.platform.app.InstrumentationRegistry
import android.view.View
import android.widget.Spinner
import core.cleanup.resources.R
import fr.zenberix.PermissionGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PermissionGuideAndSpinnerTest {

    @Test
    fun permissionGuideClosesOnATapAnywhere() {
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        activity.emptyView.performClick()
        // Runs any work posted to the main looper, so a finish that the click handler posted still
        // counts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun spinnerPageOffersItsFiveChoicesAndShowsAgainWhenATouchEnds() {
        // in touch mode a touch gives the spinner no focus change: hidden while touched, it shows again when the touch ends
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = Robolectric.buildActivity(CleanupSpinnerActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.spinner1)
        assertEquals(5, spinner.adapter.count)
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; a down at time
        // 0 followed by an up at time 10 at the same point makes one short touch.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.INVISIBLE, spinner.visibility)
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, spinner.visibility)
        // Touch mode is set on the shared instrumentation, so it is turned back off to keep later
        // tests unaffected.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }
}
