package app.scenes.model

import androidx.appcompat.app.AppCompatActivity
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Scenes 29 and 28: cards that open a system page through the settings checker instead of a scene page. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckSceneTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // WifiHomeViewModel registers scene 29 this way; its start asks the checker, which names no page for it
    @Test
    fun scene29FromTheRegistryEndsInTheFailureDialogAndSkipsItsGuide() {
        ScenesManager.getInstance().register(NetworkCheckScene())
        val scene = ScenesManager.getInstance().getScene(29)!!
        assertTrue(scene.startGuideIfPermitted(activity))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(scene.getSceneState().timestamp > 0)
    }

    // its module's route is hidden (ARouter refuses ""): the card stops there (FragmentCard.kt:34), opens nothing
    @Test
    fun scene28StopsAtItsHiddenRouteAndStillMarksItsGuideShown() {
        val card = FragmentCard()
        assertEquals(28, card.getSceneState().type)
        assertTrue(card.startGuideIfPermitted(activity))
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(card.getSceneState().timestamp > 0)
    }
}
