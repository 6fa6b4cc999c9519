/*
 * Opens scene pages inside ScenesLandingActivity and checks where each one throws
 * StringIndexOutOfBoundsException. host() starts network speed-up scene 4 to get a running landing
 * activity. show() adds a page fragment to that activity's content container synchronously, so the
 * throw surfaces inside assertThrows. Signal boost (9) throws while its landing activity is being
 * set up. Signal speed-up (26) completes three steps and installs ScenesHeaderFragment. The @After
 * step removes ids 9 and 26 again.
 */
package app.scenes

import android.app.Application
import androidx.fragment.app.Fragment
import app.cooldown.viewmodel.CoolDownFragment
import app.module.scenes.scene.junk.ui.ConnectingFragment
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.PowerSaveScene
import app.scenes.model.SignalEnhanceScene
import app.scenes.model.SingleSpeedScenes
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.base.scenes.ui.landing.fragment.header.ScenesHeaderFragment
import java.time.Duration
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scene pages open in the scene host and stop where their tip line parses a hidden colour. */
@RunWith(RobolectricTestRunner::class)
class ScenePagesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = ScenesManager.getInstance()

    // the registry is one for the whole run: leave it as the other tests expect it
    @After
    fun unregisterScenes() {
        (manager.getSceneList() as MutableMap).keys.removeAll(listOf(9, 26))
    }

    /**
     * Registers scene 4 on each call. startScene records an activity start on the application
     * shadow, and the landing activity is built from that recorded intent.
     */
    private fun host(): ScenesLandingActivity {
        manager.register(NetworkSpeedScenes())
        manager.startScene(app, 4)
        return Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun show(activity: ScenesLandingActivity, page: Fragment) {
        // commitNow runs the add and the fragment's view creation before returning. An exception
        // from the page is therefore thrown from this call, not later on the looper.
        activity.supportFragmentManager.beginTransaction().add(R.id.scene_landing_content, page).commitNow()
    }

    @Test
    fun speedUpPageStopsAtItsHiddenTipColour() {
        val activity = host()
        assertThrows(StringIndexOutOfBoundsException::class.java) { show(activity, ConnectingFragment()) }
    }

    @Test
    fun coolDownStopsAtItsCardColourAndItsPageAtItsTipColour() {
        // PowerSaveScene throws from startGuideIfPermitted before any page opens.
        assertThrows(StringIndexOutOfBoundsException::class.java) { PowerSaveScene().startGuideIfPermitted(app) }
        val activity = host()
        assertThrows(StringIndexOutOfBoundsException::class.java) { show(activity, CoolDownFragment()) }
    }

    @Test
    fun signalBoostOpensItsPageWhichStopsAtItsHiddenTipColour() {
        manager.register(SignalEnhanceScene())
        manager.startScene(app, 9)
        val intent = shadowOf(app).nextStartedActivity
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup()
        }
    }

    @Test
    fun signalSpeedUpRunsItsThreeStepsThenItsLanding() {
        manager.register(SingleSpeedScenes())
        manager.startScene(app, 26)
        val activity = Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // 2100 ms of looper time is enough for all three steps and for the switch to the header
        // fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(3, activity.stepsDone)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.scene_landing_header) is ScenesHeaderFragment)
    }
}
