/*
 * Gives the shadow ActivityManager two running processes, one for another package and one for this
 * app, then starts scene 27 and builds its landing. After 10 ms of looper time the first step has
 * killed the other package's background processes and counts as done. A further 1400 ms completes
 * the remaining two steps.
 */
package app.scenes

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import app.scenes.model.OneKeySpeedScene
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The one-key speed-up scene stops the other apps' background processes in its first step. */
@RunWith(RobolectricTestRunner::class)
class SpeedUpSceneTest {

    @Test
    fun speedUpKillsOtherAppsInTheBackgroundThenRunsTwoTimedSteps() {
        val app: Application = RuntimeEnvironment.getApplication()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo("com.example.game", 1001, arrayOf("com.example.game")),
            ActivityManager.RunningAppProcessInfo(app.packageName, 1002, arrayOf(app.packageName)),
        ))
        ScenesManager.getInstance().register(OneKeySpeedScene())
        ScenesManager.getInstance().startScene(app, 27)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup().get()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // The shadow holds the package that was passed to killBackgroundProcesses. That package is
        // the other app's, not this app's own.
        assertEquals("com.example.game", shadowOf(activityManager).backgroundPackage)
        assertEquals(1, activity.stepsDone)
        // 1400 ms covers the two remaining steps of 700 ms each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertEquals(3, activity.stepsDone)
    }
}
