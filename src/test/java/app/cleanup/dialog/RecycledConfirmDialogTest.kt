package app.cleanup.dialog

import androidx.fragment.app.FragmentActivity
import app.gallery.data.RecycledFile
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RecycledConfirmDialogTest {

    // The bin's confirm dialog (delete / restore) colours its count with a hidden colour string: parsing "" fails,
    // so the dialog never shows its buttons. One made with no files (newInstance, or re-made by the system) gets as
    // far.
    @Test
    fun stopsAtItsHiddenCountColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val file = RecycledFile(1L, "/bin/IMG_1.jpg", 1L, "image", 1L)
        for (dialog in listOf(RecycledConfirmDialog.instance(listOf(file), "", {}, {}), RecycledConfirmDialog.newInstance())) {
            assertThrows(StringIndexOutOfBoundsException::class.java) {
                dialog.show(activity.supportFragmentManager, "confirm")
                ShadowLooper.idleMainLooper()
            }
        }
    }
}
