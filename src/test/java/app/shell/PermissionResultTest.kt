/*
 * Checks how FragmentResultHandler answers an rxpermissions Permission. It passes a boolean to its
 * callback and, for a permission refused without a rationale, shows a PermissionDialogFragment on
 * the given activity. answer() builds a fresh activity for each permission and idles the main
 * looper so the fragment transaction has run before the test looks for the dialog. After a button
 * click the looper is idled again, then the test checks which activity was started and whether the
 * dialog is gone.
 */
package app.shell

import android.app.Dialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.graphics.path.PermissionDialogFragment
import com.tbruyelle.rxpermissions3.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionResultTest {
    /**
     * Collects every callback answer across the answer() calls of one test, so its order follows
     * the order of those calls.
     */
    private val answers = ArrayList<Boolean>()

    private fun answer(permission: Permission): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FragmentResultHandler<Any>({ answers.add(it) }, activity).accept(permission)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns null when no PermissionDialogFragment is attached. The tests use this to check that
     * the dialog was never shown or has been closed.
     */
    private fun dialogOf(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().firstOrNull()

    // A refusal for good answers no and opens the permission dialog; its confirm button opens the app's
    // settings page and closes the dialog.
    @Test
    fun refusedForGoodOpensTheDialogWhoseConfirmOpensTheAppSettings() {
        val activity = answer(Permission("p", granted = false))
        assertEquals(listOf(false), answers)
        val dialog = dialogOf(activity)
        assertNotNull(dialog)
        assertTrue((dialog!!.dialog as Dialog).isShowing)

        dialog.requireView().findViewById<android.view.View>(app.R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity.application).nextStartedActivity
        // The settings intent identifies the app by its package name, carried as the
        // scheme-specific part of the intent's data.
        assertEquals(activity.packageName, opened.data!!.schemeSpecificPart)
        assertNull(dialogOf(activity))
    }

    // Granted answers yes; refused with a rationale to show answers no; neither opens the dialog.
    @Test
    fun grantedOrRationaleAnswersWithoutTheDialog() {
        assertNull(dialogOf(answer(Permission("p", granted = true))))
        assertNull(dialogOf(answer(Permission("p", granted = false, shouldShowRequestPermissionRationale = true))))
        assertEquals(listOf(true, false), answers)
    }

    // The dialog's cancel button only closes it.
    @Test
    fun cancelClosesTheDialog() {
        val activity = answer(Permission("p", granted = false))
        dialogOf(activity)!!.requireView().findViewById<android.view.View>(app.R.id.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialogOf(activity))
        // nextStartedActivity is null when nothing was started, so this shows that cancel opens no
        // page.
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }
}
