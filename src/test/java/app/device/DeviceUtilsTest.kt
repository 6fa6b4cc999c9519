/*
 * Checks the file helpers in StorageHelper, the ping parser in NetworkProbe and two span builders.
 * Each check runs against a TemporaryFolder or a literal string.
 */
package app.device

import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.device.util.createColoredText
import app.device.util.createSizedText
import app.shell.NetworkProbe
import app.storage.util.StorageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceUtilsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun folderSizeCountsNestedFilesAndDeleteRemovesTheTree() {
        val root = tmp.newFolder("cache")
        root.resolve("a.bin").writeBytes(ByteArray(100))
        root.resolve("sub").mkdirs()
        root.resolve("sub/b.bin").writeBytes(ByteArray(28))
        // 100 bytes at the top plus 28 in the nested folder gives 128, which shows that the size
        // includes subdirectories.
        assertEquals(128L, StorageHelper.getFolderSize(root))

        assertTrue(StorageHelper.delete(root.path))
        assertFalse(root.exists())
        // A folder that no longer exists measures 0 instead of throwing.
        assertEquals(0L, StorageHelper.getFolderSize(root))
    }

    @Test
    fun deleteRefusesNothingToNameAndRecursiveDeleteRefusesAFile() {
        assertFalse(StorageHelper.delete(null as String?))
        assertNull(StorageHelper.toFile(""))
        val file = tmp.newFile("one.txt")
        // deleteRecursive returns false for a plain file that exists. After delete removes the
        // file, the same call returns true, so a missing path counts as done.
        assertFalse(StorageHelper.deleteRecursive(file))
        assertTrue(StorageHelper.delete(file))
        assertTrue(StorageHelper.deleteRecursive(file))
    }

    @Test
    fun pingOutputWithoutTextIsMarkedUnanswered() {
        // Null output gives firstIndex -1 and keeps the host name in first.
        val result = NetworkProbe.parsePingOutput("example.test", null)
        assertEquals(-1, result.firstIndex)
        assertEquals("example.test", result.first)
    }

    @Test
    fun spansMarkEachPieceFoundAndStopAtTheFirstMissing() {
        // "12" is marked at 0..2. "nope" is not in the text, so marking stops there and "40" gets
        // no span, which leaves one span.
        val sized = createSizedText("12 MB of 40 MB", arrayOf("12", "nope", "40"), 20)
        val sizeSpans = sized.getSpans(0, sized.length, AbsoluteSizeSpan::class.java)
        assertEquals(1, sizeSpans.size)
        assertEquals(0, sized.getSpanStart(sizeSpans[0]))
        assertEquals(2, sized.getSpanEnd(sizeSpans[0]))

        // The null piece is skipped instead of ending the loop, so "40" still gets its colour
        // span.
        val colored = createColoredText("12 MB of 40 MB", arrayOf(null, "40"), 0xFF0000)
        assertEquals(1, colored.getSpans(0, colored.length, ForegroundColorSpan::class.java).size)
        assertEquals(0, createColoredText("12", arrayOf("12"), 0).getSpans(0, 2, ForegroundColorSpan::class.java).size)
    }
}
