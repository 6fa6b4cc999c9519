package app.cleanup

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
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun spinnerPageOffersItsFiveChoices() {
        val activity = Robolectric.buildActivity(CleanupSpinnerActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.spinner1)
        assertEquals(5, spinner.adapter.count)
    }
}
