/*
 * Exercises ScenesManager and ScenesLandingActivity together. @Before registers three scenes in
 * NORMAL mode and clears every registered scene's guide flag and shown timestamp, because the
 * manager instance is shared by all tests. startScene starts a scene as a card tap would and
 * builds the landing from the recorded intent. The tests cover step progress, the five-minute
 * recommendation window, simple-mode exclusions, the random size summary, and an unknown id.
 */
package app.scenes

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.base.scenes.ui.landing.fragment.header.ScenesHeaderFragment
import app.core.feature.databinding.TaskBinding
import app.core.feature.scenes.task.ui.TaskFragment
import app.model.ParcelableItem
import app.cache.data.NamedAction
import com.drakeet.multitype.MultiTypeAdapter
import app.scenes.model.AntivirusScene
import app.scenes.model.CameraCheckScenes
import app.scenes.model.HorizontalVideoScene
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.ShortVideoCleanScenes
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Scene framework: a scene started from the registry runs its steps in the landing page, then its landing. */
@RunWith(RobolectricTestRunner::class)
class ScenesLandingTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = ScenesManager.getInstance()

    @Before
    fun registerScenes() {
        manager.scenesType = ScenesManager.ScenesType.NORMAL
        listOf(NetworkSpeedScenes(), HorizontalVideoScene(), ShortVideoCleanScenes()).forEach { manager.register(it) }
        // This loop also resets scenes that other test classes left in the registry. Without it,
        // an old timestamp could keep scene 4 out of the recommendations.
        manager.getSceneList().values.forEach {
            it.guideShown = false
            it.getSceneState().timestamp = 0L
        }
    }

    /** Starts scene [id] as a card tap does and opens the page that the start asked for. */
    private fun startScene(id: Int): ScenesLandingActivity {
        assertTrue(manager.startScene(app, id))
        val intent = shadowOf(app).nextStartedActivity
        // Confirms the start opened the landing activity and not some other page.
        assertEquals(ScenesLandingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup().get()
    }

    @Test
    fun sceneRunsItsStepsThenShowsItsLanding() {
        val activity = startScene(4)
        assertEquals(4, activity.params.type)
        // a started scene is marked shown and not recommended again
        assertTrue(System.currentTimeMillis() - manager.getScene(4)!!.getSceneState().timestamp < 60_000)
        assertFalse(4 in activity.params.sceneIds)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertEquals(2, activity.stepsDone)
        // the steps run under their list: two done, the third running
        val steps = activity.supportFragmentManager.fragments.single() as TaskFragment
        val list = (steps.mBinding as TaskBinding).recyclerView
        val items = (list.adapter as MultiTypeAdapter).items
        // All three steps are listed from the start, and only their state values change as each
        // step finishes.
        assertEquals(listOf(3, 3, 2), items.map { (it as NamedAction).state })

        // 700 ms more finishes the third step. The steps fragment then gives way to
        // ScenesHeaderFragment in the header container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(3, activity.stepsDone)
        val header = activity.supportFragmentManager.findFragmentById(R.id.scene_landing_header)
        assertTrue(header is ScenesHeaderFragment)
    }

    @Test
    fun recommendationsSkipScenesShownInTheLastFiveMinutesAndTheExcludedOnes() {
        // the video scene 5 leaves out itself and scene 24
        val scene = manager.getScene(5)!!
        assertEquals(listOf(4), scene.getUnshownSceneIds())

        // Four minutes ago is inside the five-minute window, so scene 4 is held back and nothing
        // is recommended. At six minutes it is offered again.
        manager.getScene(4)!!.getSceneState().timestamp = System.currentTimeMillis() - 4 * 60_000L
        assertTrue(scene.getRecommendedSceneIds().isEmpty())

        manager.getScene(4)!!.getSceneState().timestamp = System.currentTimeMillis() - 6 * 60_000L
        assertEquals(listOf(4), scene.getRecommendedSceneIds())
    }

    @Test
    fun simpleModeNoLongerExcludesSceneTwentySeven() {
        val scene = manager.getScene(4)!!
        // The result follows scenesType at call time. Switching to SIMPLE lets 27 through on the
        // next call, while scene 4 still excludes itself.
        assertTrue(27 in scene.getExcludedSceneIds())
        manager.scenesType = ScenesManager.ScenesType.SIMPLE
        assertFalse(27 in scene.getExcludedSceneIds())
        assertTrue(4 in scene.getExcludedSceneIds())
    }

    @Test
    fun smallFindingsAreShownAsTenToFifteen() {
        val scene = manager.getScene(4)!!
        // formatSizeSummary is random, so each case runs 20 times. 5 MB with count 3 must read
        // from 10 up to 16. 50 MB with count 400 must read either 400 or a text starting with 50.
        repeat(20) {
            val text = scene.formatSizeSummary(5L * 1024 * 1024, 3).toString()
            val value = text.toDouble()
            assertTrue(text, value >= 10.0 && value < 16.0)
        }
        repeat(20) {
            val text = scene.formatSizeSummary(50L * 1024 * 1024, 400).toString()
            assertTrue(text, text == "400" || text.startsWith("50"))
        }
    }

    @Test
    fun landingWithAnUnknownSceneCloses() {
        // 999 matches no registered scene. Running only create() is enough for the activity to
        // finish.
        val intent = android.content.Intent(app, ScenesLandingActivity::class.java)
            .putExtra(ScenesLandingActivity.EXTRA_PARAMS, ParcelableItem(999, emptyList(), "", "", ""))
        val activity = Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
    }
}
