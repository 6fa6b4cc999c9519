package app.cleanup.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.storage.KvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The album guide (three steps) resumes at the step stored last. */
@RunWith(RobolectricTestRunner::class)
class AlbumGuideDialogTest {

    // The stored step 2 is the finish step (steps 0 and 1 would play their animation from a hidden asset name,
    // AlbumGuideDialog.kt:73-77). The guide then colours its title with hidden colours and stops there (:112).
    @Test
    fun resumesAtTheStoredFinishStepThenStopsAtItsHiddenTitleColour() {
        KvStore.getInstance().putValue(2)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AlbumGuideDialog()

        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            dialog.show(activity.supportFragmentManager, "guide")
            ShadowLooper.idleMainLooper()
        }

        assertTrue(error.stackTrace.any { it.className == AlbumGuideDialog::class.java.name && it.lineNumber == 112 })
        assertEquals(2, dialog.currentStep)
        assertEquals(View.VISIBLE, dialog.binding.finishGroup.visibility)
        assertEquals(View.GONE, dialog.binding.stepGroup.visibility)
        KvStore.getInstance().putValue(0)
    }
}
