/*
 * Runs PasswordDialogTask directly, as its ticker would, on a set-up AppCompatActivity. In the
 * first test, runs one to seven leave dialog null and the eighth shows the password dialog. Its
 * confirm click ends in an ArrayIndexOutOfBoundsException from PasswordConfirmListener and leaves
 * the stored flag false. The second test stores the flag first, so the eighth run opens
 * ConsoleFragment and shows no dialog.
 */
package app.console

import android.content.DialogInterface
import android.os.Looper.getMainLooper
import androidx.appcompat.app.AppCompatActivity
import app.console.ui.ConsoleFragment
import app.console.ui.PasswordDialogTask
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hidden console's password gate, run as its ticker runs it, and the console it opens. */
@RunWith(RobolectricTestRunner::class)
class PasswordDialogTaskTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun theEighthTickAsksThePasswordWhoseCheckStopsAtItsHiddenPrefix() {
        val task = PasswordDialogTask(activity)
        repeat(7) { task.run() }
        assertNull(task.dialog)
        task.run()
        val dialog = task.dialog!!
        assertTrue(dialog.isShowing)
        // the expected password starts with a prefix decoded by an XOR loop over an empty array
        // (PasswordConfirmListener.kt:26)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The failure may arrive wrapped, so the cause chain is walked down to the
        // ArrayIndexOutOfBoundsException before checking its first frame.
        val error = runCatching { shadowOf(getMainLooper()).idle() }.exceptionOrNull()
        var cause: Throwable? = error
        while (cause != null && cause !is ArrayIndexOutOfBoundsException) cause = cause.cause
        assertTrue(cause!!.stackTrace.first().className == "app.console.ui.PasswordConfirmListener")
        assertTrue(MMKV.defaultMMKV().decodeBool(task.storedKey).not())
    }

    @Test
    fun onceThePasswordWasGivenTheTickOpensTheConsole() {
        val task = PasswordDialogTask(activity)
        // With storedKey already true in kv, the task skips the password and goes straight to the
        // console.
        task.kv.encode(task.storedKey, true)
        repeat(8) { task.run() }
        shadowOf(getMainLooper()).idle()
        assertNull(task.dialog)
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is ConsoleFragment })
    }
}
