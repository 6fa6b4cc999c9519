package app.scenes

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteException
import app.home.menu.config.Category
import app.media.apk.AppListSyncer
import app.model.content.ContentItem
import app.scenes.model.CatonSpeedScenes
import app.scenes.model.PhoneSpeedScenes
import android.os.Environment
import org.robolectric.shadows.ShadowStatFs
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The slow-phone (16) and phone (1) speed-ups scan the installed apps' caches against the clean rules. */
@RunWith(RobolectricTestRunner::class)
class CacheSpeedScenesTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun slowPhoneStopsAtItsCardColourAndItsScanAtTheHiddenRuleQuery() {
        // registering reads the card, which parses a colour that is a hidden string
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(CatonSpeedScenes()) }

        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })
        val steps = CatonSpeedScenes().getPopupConfig().tasks
        assertEquals(3, steps.size)
        // the first step asks the rules database for the game's rules; the query's text is hidden
        assertThrows(SQLiteException::class.java) { runBlocking { steps[0].block() } }
    }

    @Test
    fun phoneSpeedUpShowsTheShareOfStorageInUseThenStopsAtItsCardColour() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25)
        val scene = PhoneSpeedScenes()
        assertEquals("75.0%", scene.availablePercent)
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }

        val steps = scene.getPopupConfig().tasks
        // the first step starts the apps' cache clean in the background and goes on
        assertTrue(runBlocking { steps[0].block() })
        // the second shows the cleaned size on the card, whose colour is hidden
        assertThrows(StringIndexOutOfBoundsException::class.java) { runBlocking { steps[1].block() } }
    }

    @Test
    fun cleaningAnAppsGroupDeletesItsFoundFiles() {
        val file = File(app.cacheDir, "junk.tmp").apply { writeText("x") }
        val rule = ContentItem(1L, "com.example.game", null, 0, 0, null, null, null, 0, null).apply { path = file.path }
        assertTrue(AppListSyncer().visitFile(Category(packageName = "com.example.game", items = listOf(rule))))
        assertFalse(file.exists())
    }
}
