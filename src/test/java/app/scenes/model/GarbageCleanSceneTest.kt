package app.scenes.model

import android.app.Application
import app.junk.viewmodel.JunkFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The junk clean scene (10) opens its scan page from the scene registry. */
@RunWith(RobolectricTestRunner::class)
class GarbageCleanSceneTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = ScenesManager.getInstance()

    // the registry is one for the whole run: leave it as the other tests expect it
    @After
    fun unregister() {
        (manager.getSceneList() as MutableMap).keys.removeAll(listOf(9, 10))
        manager.scenesType = ScenesManager.ScenesType.NORMAL
    }

    // The scene hands the landing page its junk page (JunkFragment.newInstance), which stops at its hidden title colour.
    @Test
    fun theSceneOpensTheJunkPageWhichStopsAtItsHiddenTitleColour() {
        manager.register(GarbageCleanScene())
        assertTrue(manager.startScene(app, 10))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesLandingActivity::class.java.name, intent.component!!.className)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup()
        }
        assertTrue(stop.stackTrace.any { it.className == JunkFragment::class.java.name && it.methodName == "initView" })
    }

    // After the clean the scene recommends up to three scenes not shown lately (the registry is shared by the
    // whole run), never itself nor scenes 1, 8 and 16; in the simple mode only one.
    @Test
    fun theSceneRecommendsOtherScenesAndOnlyOneInTheSimpleMode() {
        val scene = GarbageCleanScene()
        listOf(scene, SignalEnhanceScene()).forEach { manager.register(it) }
        val excluded = listOf(10, 1, 8, 16)
        assertTrue(scene.getExcludedSceneIds().containsAll(excluded))
        val ids = scene.getRecommendedSceneIds()
        assertTrue(ids.size <= 3 && 9 in scene.getUnshownSceneIds() && ids.isNotEmpty() && ids.none { it in excluded })
        manager.scenesType = ScenesManager.ScenesType.SIMPLE
        val one = scene.getRecommendedSceneIds()
        assertEquals(1, one.size)
        assertTrue(one.single() !in excluded)
    }
}
