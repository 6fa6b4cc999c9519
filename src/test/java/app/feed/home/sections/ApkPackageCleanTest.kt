package app.feed.home.sections

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import app.cache.data.AppInfo
import app.home.menu.config.Category
import app.home.menu.config.Track
import app.media.apk.ApkFileRepository
import app.news.tabs.FeatureRegistry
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The installation packages on storage are found, listed newest first, and cleaned. */
@RunWith(RobolectricTestRunner::class)
class ApkPackageCleanTest {

    private val day = 24 * 3600 * 1000L

    private fun file(path: String, bytes: Int, age: Long) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(bytes))
        setLastModified(System.currentTimeMillis() - age)
    }

    private fun loader() = PagedFragmentLoader()

    // The uninstall card (the popup section, 21 in the registry the program fills) shows only for a package name; its card and its three steps.
    @Test
    fun theCardAsksForAPackageNameAndHasThreeSteps() {
        val loader = FeatureRegistry.getINSTANCE().getTab(21) as PagedFragmentLoader
        assertFalse(runBlocking { loader.checkVisible(null) })
        assertFalse(runBlocking { loader.checkVisible("") })
        assertFalse(runBlocking { loader.checkVisible(7) })
        assertEquals(7, loader.cachedItem.type)
        assertEquals(21, loader.cachedItem.selectedIndex)
        assertEquals(3, loader.getHeader().items!!.size)
    }

    // From the card's visibility check: the file suffix is a hidden string (""), so every file counts. Archives of no installed app are kept
    // only when older than three days. The summary then stops at its hidden colour.
    @Test
    fun theScanKeepsArchivesOlderThanThreeDaysNewestFirstThenStopsAtTheHiddenColour() {
        val old = file("Download/old.apk", 10, 5 * day)
        val older = file("Download/sub/older.apk", 20, 9 * day)
        file("Download/new.apk", 30, day)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val loader = loader()

        val error = assertThrows(RuntimeException::class.java) { runBlocking { loader.checkVisible("com.example.gone") } }

        assertTrue(error.stackTrace.any { it.methodName == "parseColor" })
        assertEquals(listOf(old.path, older.path), loader.loadedPages()!!.map { it.versionName })
    }

    @Test
    fun cleaningDeletesTheListedArchivesAndEmptiesTheListThenStopsAtTheHiddenColour() {
        val a = file("Download/a.apk", 10, 5 * day)
        val b = file("Download/b.apk", 20, 5 * day)
        val loader = loader()
        loader.pages.set(listOf(a, b).map { AppInfo("", "", it.path, it.lastModified(), null, it.length(), "") })

        val clean = loader.getHeader().items!![1]
        val error = assertThrows(RuntimeException::class.java) { runBlocking { clean.block() } }

        assertTrue(error.stackTrace.any { it.className == CacheCleanTask::class.java.name && it.methodName == "invoke" })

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

    // a package row is read from the file at its full path, and its group deletes that file
    @Test
    fun aPackageRowIsReadAndDeletedByItsFullPath() {
        val repository = ApkFileRepository()
        val apk = file("Download/tool.apk", 10, day)
        val info = PackageInfo().apply {
            packageName = "com.example.tool"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.tool" }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setPackageArchiveInfo(apk.path, info)
        val group = repository.parseApkItem(apk.path, 10L, "tool.apk")!!
        assertEquals(apk.path, (group.items!!.single() as Track).filePath)
        assertTrue(repository.visitFile(group))
        assertFalse(apk.exists())
    }
}
