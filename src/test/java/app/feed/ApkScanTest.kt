/*
 * Checks, on Robolectric's shadowed shared storage, that ApkScanner.scanApps finds .apk files at
 * any folder depth and that AppComparator orders them by last-modified time, newest first. Each
 * result carries the file's path in versionName and its byte length in cacheSize. The second test
 * shows that with storage unmounted, a file that was written is not returned.
 */
package app.feed

import android.os.Environment
import app.feed.home.sections.AppComparator
import o0OOOoOo.o00o0ooo.oooO0oO.ooOooOO0.scan.ApkScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Installation packages are found anywhere under shared storage and listed newest first. */
@RunWith(RobolectricTestRunner::class)
class ApkScanTest {

    @Test
    fun packagesInNestedFoldersAreFoundWithTheirSizeAndListedNewestFirst() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = Environment.getExternalStorageDirectory()
        val old = File(root, "Download/old.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(300)) }
        old.setLastModified(1_000_000L)
        val new = File(root, "a/b/c/new.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(700)) }
        new.setLastModified(2_000_000L)

        val found = ApkScanner.scanApps().sortedWith(AppComparator())

        val paths = found.map { it.versionName }
        // indexOf gives -1 for a missing path, so this passes only if both are found and new comes
        // before old.
        assertTrue(paths.toString(), paths.indexOf(new.path) in 0 until paths.indexOf(old.path))
        assertEquals(700L, found.first { it.versionName == new.path }.cacheSize)
    }

    @Test
    fun nothingIsScannedWhenStorageIsNotMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        File(Environment.getExternalStorageDirectory(), "x.apk").writeBytes(ByteArray(10))
        assertTrue(ApkScanner.scanApps().none { it.versionName.endsWith("x.apk") })
    }
}
