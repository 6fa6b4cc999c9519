/*
 * Tests the Wi-Fi security check in two parts. The first builds the landing activity from the
 * intent that starting scene 4 records, then adds the check page to it, and expects that add to
 * throw. The second takes the view model from SecurityCheckViewModelFactory without any activity
 * and runs its three suspend check tasks one after another through runBlocking, recording the
 * progress after each.
 */
package app.scenes.securitycheck

import android.app.Application
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.WifiSceneProvider
import app.scenes.securitycheck.ui.SecurityCheckFragment
import app.scenes.securitycheck.ui.SecurityCheckViewModel
import app.scenes.securitycheck.ui.SecurityCheckViewModelFactory
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.runBlocking
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Wi-Fi security check (scene 11): its card and page stop at hidden colours; its three checks run. */
@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun sceneCardAndPageStopAtTheirHiddenColours() {
        assertThrows(StringIndexOutOfBoundsException::class.java) { WifiSceneProvider().startGuideIfPermitted(app) }
        ScenesManager.getInstance().register(NetworkSpeedScenes())
        ScenesManager.getInstance().startScene(app, 4)
        // shadowOf(app).nextStartedActivity pops the intent that startScene recorded, so the
        // landing activity is built exactly as the scene asked for it.
        val host = Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = SecurityCheckFragment.newInstance {}
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            host.supportFragmentManager.beginTransaction().add(R.id.scene_landing_content, page).commitNow()
        }
    }

    @Test
    fun threeChecksStepTheProgressAndCountTheFailedOnes() {
        val model = SecurityCheckViewModelFactory().create(SecurityCheckViewModel::class.java)
        val group = model.getTaskData()
        // Progress starts at 0 before any task runs. Reading it after each block gives the steps
        // 30, 60 and 100.
        assertEquals(0f, model.progress.value)
        val progress = mutableListOf<Float?>()
        runBlocking {
            group.tasks.forEach {
                // Each block returns true even when its check finds an issue. Findings are counted
                // in retryCount instead.
                assertTrue(it.block())
                progress.add(model.progress.value)
            }
        }
        assertEquals(listOf(30f, 60f, 100f), progress)
        // encryption passes (the hidden capability markers all match); the DNS answer and the app's signature
        // are compared with hidden expected values, so both count as found issues
        assertEquals(2, model.retryCount.value)
    }
}
