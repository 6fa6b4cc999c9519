/*
 * Shows MiniDialog over a real activity and reads its public views directly. It checks the
 * starting progress text and bar, the window width and what the close button does. initialized
 * stays true after the dialog is dismissed.
 */
package app.ui.dialog.mini

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mini dialog: its layout found by name, the bar at 0%, 90% of the screen wide; its close button closes it. */
@RunWith(RobolectricTestRunner::class)
class MiniDialogTest {

    @Test
    fun itShowsAtZeroPercentNinetyPercentWideAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = MiniDialog(activity, 0)
        dialog.show()
        assertEquals("0%", dialog.progressText.text.toString())
        assertEquals(0, dialog.progressBar.progress)
        val width = activity.resources.displayMetrics.widthPixels
        // 0.9f widened to double is slightly below 0.9, so a 1080 px screen expects 971, not 972.
        // The expression repeats that float-to-double arithmetic so the expected width matches
        // exactly.
        assertEquals((width * 0.9f.toDouble()).toInt(), dialog.window!!.attributes.width)

        dialog.closeButton.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(dialog.initialized)
    }
}
