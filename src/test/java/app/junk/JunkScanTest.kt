/*
 * Runs JunkViewModel against files written under the Robolectric external storage root in two
 * modes. In the first no selection is handed over and the model finds cache files itself; in the
 * second a list of Track entries is handed over. buildCategories yields the clean steps, which the
 * tests run in order under runBlocking before checking which files are gone. A third test checks
 * that JunkFragment fails while parsing its title colour.
 */
package app.junk

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.home.menu.config.Track
import app.junk.viewmodel.JunkFragment
import app.junk.viewmodel.JunkViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The junk scan finds the apps' cache files on shared storage and the clean steps remove them. */
@RunWith(RobolectricTestRunner::class)
class JunkScanTest {

    private fun file(path: String, bytes: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        // Parent folders are created first so any nested path can be written; the content is that
        // many zero bytes, which sets the file's length.
        parentFile!!.mkdirs()
        writeBytes(ByteArray(bytes))
    }

    @Test
    fun withNothingHandedOverTheScanFindsCacheFilesAndTheStepsCleanThem() {
        val cached = file("Android/data/com.example.game/cache/img/a.tmp", 300)
        val cached2 = file("Android/data/com.example.news/cache/b.tmp", 200)
        val kept = file("Android/data/com.example.game/files/save.dat", 50)
        val photo = file("DCIM/p.jpg", 70)
        val model = JunkViewModel()
        model.setItems(null)

        val steps = model.buildCategories().tasks
        assertEquals(4, steps.size)
        runBlocking { steps.forEach { assertTrue(it.block()) } }

        // Only the two cache files count, 300 + 200 = 500; the files folder and DCIM entries stay
        // out of the total and stay on disk.
        assertEquals(500L, model.totalSizeData.value)
        assertFalse(cached.exists())
        assertFalse(cached2.exists())
        assertTrue(kept.exists())
        assertTrue(photo.exists())
    }

    @Test
    fun aHandedOverSelectionIsCleanedByKindOneFourAndZeroOnly() {
        // Sizes are 10 * (kind + 1), so kinds 1, 4, 0 and 2 give 20, 50, 10 and 30 bytes, 110 in
        // all. The total right after setItems must match that sum even though the kind 2 file is
        // never cleaned.
        val files = listOf(1, 4, 0, 2).associateWith { file("Download/junk$it.log", 10 * (it + 1)) }
        val model = JunkViewModel()
        model.setItems(files.map { (kind, f) -> Track(kind = kind, sizeBytes = f.length(), filePath = f.path) })
        assertEquals(110L, model.totalSizeData.value)

        val steps = model.buildCategories().tasks
        assertEquals(3, steps.size)
        runBlocking { steps.forEach { it.block() } }

        assertFalse(files.getValue(1).exists())
        assertFalse(files.getValue(4).exists())
        assertFalse(files.getValue(0).exists())
        assertTrue(files.getValue(2).exists())
    }

    // The scene page builds its title from a colour that is a hidden string: Color.parseColor("") throws in
    // initView, before initData reads the handed-over selection, so the page stops there.
    @Test
    fun thePageStopsAtTheHiddenTitleColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val error = assertThrows(RuntimeException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, JunkFragment()).commitNow()
        }
        // The cause chain is followed to its innermost throwable, whose stack must show both a
        // parseColor frame and a JunkFragment frame.
        val stop = generateSequence(error as Throwable) { it.cause }.last().stackTrace
        assertTrue(stop.any { it.methodName == "parseColor" } && stop.any { it.className == JunkFragment::class.java.name })
    }
}
