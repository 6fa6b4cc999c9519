package app.feed.home.sections

import android.os.Environment
import app.cache.data.AppInfo
import app.cache.data.ResultItem
import app.home.menu.config.Category
import app.home.menu.config.Track
import app.media.apk.ApkFileRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

/** J24: the installation packages on storage are found, listed newest first, and cleaned. */
@RunWith(RobolectricTestRunner::class)
class ApkPackageCleanTest {

    private val day = 24 * 3600 * 1000L

    private fun file(path: String, bytes: Int, age: Long) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(bytes))
        setLastModified(System.currentTimeMillis() - age)
    }

    private fun loader() = PagedFragmentLoader(ResultItem(7, "", "", "", "", "", "", "", ""))

    // The file suffix is a hidden string (""), so every file counts. Archives of no installed app are kept
    // only when older than three days. The summary then stops at its hidden colour.
    @Test
    fun theScanKeepsArchivesOlderThanThreeDaysNewestFirstThenStopsAtTheHiddenColour() {
        val old = file("Download/old.apk", 10, 5 * day)
        val older = file("Download/sub/older.apk", 20, 9 * day)
        file("Download/new.apk", 30, day)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val loader = loader()

        val error = assertThrows(RuntimeException::class.java) { RecentAppsScanner(loader).run() }

        assertTrue(error.stackTrace.any { it.methodName == "parseColor" })
        assertEquals(listOf(old.path, older.path), loader.loadedPages()!!.map { it.versionName })
    }

    @Test
    fun cleaningDeletesTheListedArchivesAndEmptiesTheListThenStopsAtTheHiddenColour() {
        val a = file("Download/a.apk", 10, 5 * day)
        val b = file("Download/b.apk", 20, 5 * day)
        val loader = loader()
        loader.pages.set(listOf(a, b).map { AppInfo("", "", it.path, it.lastModified(), null, it.length(), "") })

        assertThrows(RuntimeException::class.java) { runBlocking { CacheCleanTask(loader).invoke(this) } }

        assertFalse(a.exists())
        assertFalse(b.exists())
        assertNull(loader.loadedPages())
    }

    @Test
    fun theMediaStoreListRefusesEmptyOrUnreadableArchivesAndDeletesAGroupsFiles() {
        val repository = ApkFileRepository()
        val broken = file("Download/broken.apk", 10, day)
        assertNull(repository.parseApkItem(broken.path, 0L, broken.path))
        assertNull(repository.parseApkItem(broken.path, 10L, broken.path))

        val group = Category(items = listOf(Track(filePath = broken.path)))
        assertTrue(repository.visitFile(group))
        assertFalse(broken.exists())
    }
}
