package app.scenes

import app.scenes.model.AppManagerCard
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Scene 20 (the app manager card) skips the landing: its start marks the card shown and opens the manager's page
 * at a hidden route, which ARouter refuses, so the start answers false.
 */
@RunWith(RobolectricTestRunner::class)
class AppManagerCardTest {

    private val manager = ScenesManager.getInstance()

    @After
    fun unregister() {
        (manager.getSceneList() as MutableMap<Int, *>).remove(20)
    }

    @Test
    fun appManagerCardMarksItselfShownAndStopsAtTheHiddenRoute() {
        val scene = AppManagerCard()
        manager.register(scene)
        assertEquals(20, scene.getSceneState().type)

        assertFalse(manager.startScene(RuntimeEnvironment.getApplication(), 20))
        assertNotEquals(0L, scene.getSceneState().timestamp)
    }
}
