package app.text.link

import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.appcompat.app.AppCompatActivity
import app.base.data.local.prefs.work.WorkPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome (consent) dialog: its text's two phrases become links; agreeing stamps the time, then asks for the home page. */
@RunWith(RobolectricTestRunner::class)
class WelcomeDialogFragmentTest {

    @Test
    fun theHiddenPhrasesGetNoLinkAndAgreeingStampsTheTimeThenStopsAtTheHiddenRoute() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = WelcomeDialogFragment()
        dialog.show(activity.supportFragmentManager, "welcome")
        shadowOf(getMainLooper()).idle()
        assertFalse(dialog.isCancelable)
        // the phrases to link are hidden (""): an empty phrase gets no link
        val text = dialog.binding.messageText.text as Spanned
        assertEquals(0, text.getSpans(0, text.length, ClickableSpan::class.java).size)

        WorkPrefs.putLong("", 0L)
        val stop = runCatching { dialog.binding.confirmButton.performClick() }.exceptionOrNull()
        // the agreement time is stamped (hidden key ""), then going home asks the router for the navigator's
        // service by its hidden path, which the router refuses
        assertTrue(WorkPrefs.getLong("", 0L) > 0L)
        assertEquals("Navigator.kt" to 11, stop!!.stackTrace.first { it.fileName == "Navigator.kt" }.let { it.fileName to it.lineNumber })
    }

    // the hidden keys are all "": leave none behind for the next test's reads
    @After
    fun reset() {
        WorkPrefs.getPrefs().edit().remove("").commit()
    }
}
