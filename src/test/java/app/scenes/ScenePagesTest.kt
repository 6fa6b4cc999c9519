package app.scenes

import android.app.Application
import androidx.fragment.app.Fragment
import app.cooldown.viewmodel.CoolDownFragment
import app.module.scenes.scene.junk.ui.ConnectingFragment
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.PowerSaveScene
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J14, J15: the scene pages open in the scene host and stop where their tip line parses a hidden colour. */
@RunWith(RobolectricTestRunner::class)
class ScenePagesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = ScenesManager.getInstance()

    private fun host(): ScenesLandingActivity {
        manager.register(NetworkSpeedScenes())
        manager.startScene(app, 4)
        return Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun show(activity: ScenesLandingActivity, page: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(R.id.scene_landing_content, page).commitNow()
    }

    @Test
    fun speedUpPageStopsAtItsHiddenTipColour() {
        val activity = host()
        assertThrows(StringIndexOutOfBoundsException::class.java) { show(activity, ConnectingFragment()) }
    }

    @Test
    fun coolDownStopsAtItsCardColourAndItsPageAtItsTipColour() {
        assertThrows(StringIndexOutOfBoundsException::class.java) { PowerSaveScene().startGuideIfPermitted(app) }
        val activity = host()
        assertThrows(StringIndexOutOfBoundsException::class.java) { show(activity, CoolDownFragment()) }
    }
}
