/*
 * Runs simulated scenes in two ways. landing(id) starts a registered scene and advances 2100 ms of
 * looper time so its three steps finish inside the landing activity. Other tests run each step's
 * block directly with runBlocking and measure real elapsed time. Network speed-up leaves a gain
 * from 10 to 20 in its state's imageSign. The video scene's summary falls in one of two ranges,
 * and after finishThis its content is empty.
 */
package app.scenes

import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.scenes.model.AntivirusScene
import app.scenes.model.CameraCheckScenes
import app.scenes.model.HorizontalVideoScene
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.WifiSavingCard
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
import java.time.Duration

/** The simulated scenes (power saving is 13), three 700 ms steps each. */
@RunWith(RobolectricTestRunner::class)
class SimulatedScenesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = ScenesManager.getInstance()

    private fun landing(id: Int): ScenesLandingActivity {
        manager.startScene(app, id)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        return activity
    }

    @Test
    fun networkSpeedUpRunsThreeStepsAndPromisesTenToTwentyPercent() {
        val scene = NetworkSpeedScenes()
        manager.register(scene)
        val activity = landing(4)
        assertEquals(3, activity.stepsDone)
        val gain = scene.getSceneState().imageSign.toInt()
        assertTrue("$gain", gain in 10..20)
    }

    @Test
    fun cameraCheckAntivirusAndPowerSavingRunTheirThreeStepsButStopAtTheirHiddenHighlightColour() {
        for (scene in listOf(CameraCheckScenes(), AntivirusScene(), WifiSavingCard())) {
            val steps = scene.getPopupConfig()!!.tasks
            assertEquals(3, steps.size)
            val started = System.currentTimeMillis()
            // all stops at the first block that returns false, so true here means every step
            // returned true. The blocks run on this thread with real delays, which is why at least
            // 2100 ms must have passed.
            assertTrue(runBlocking { steps.all { it.block() } })
            assertTrue(System.currentTimeMillis() - started >= 2100)
            // the card's state parses a colour that is a hidden string here
            assertThrows(StringIndexOutOfBoundsException::class.java) { scene.getSceneState() }
        }
    }

    @Test
    fun videoCleanShowsAFoundCountUnlessJustCleaned() {
        manager.register(HorizontalVideoScene())
        val summary = landing(5).findViewById<TextView>(R.id.scene_header_summary).text.toString()
        val value = summary.toDouble()
        // The summary is parsed as a number, and a value in either range is accepted because it is
        // random.
        assertTrue(summary, value in 400.0..700.0 || value in 10.0..16.0)

        manager.finishThis(app, 5)
        // Takes the activity start that finishThis recorded, so it cannot be mistaken for the next
        // started activity.
        shadowOf(app).nextStartedActivity
        assertTrue(manager.getScene(5)!!.getPopupConfig()!!.tasks.size == 3)
        // The scene still offers three tasks, but its state content is empty, so no found count is
        // shown.
        assertEquals("", manager.getScene(5)!!.getSceneState().content.toString())
    }
}
