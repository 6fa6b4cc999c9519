/*
 * Registers a QQ clean result scene under id 101 with two steps of 700 ms each, shows it, and
 * builds the landing activity from the intent that show recorded. After 1400 ms both steps are
 * done, the callback has fired once and the activity is finishing. The second test asks
 * WechatCacheCleanScene for its popup config twice and gets three tasks both times.
 */
package app.scenes

import android.os.Looper
import app.cache.data.NamedAction
import app.scenes.model.QqCacheCleanScene
import app.scenes.model.WechatCacheCleanScene
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** After a chat-app clean, its result scene runs one step a cleaned category, then hands back and closes. */
@RunWith(RobolectricTestRunner::class)
class CleanResultSceneTest {

    @Test
    fun resultSceneRunsTheCleanedCategoriesThenHandsBack() {
        val app = RuntimeEnvironment.getApplication()
        var handedBack = 0
        val scene = QqCacheCleanScene { handedBack++ }
        scene.items = mutableListOf(
            NamedAction("images") { delay(700); true },
            NamedAction("videos") { delay(700); true },
        )
        ScenesManager.getInstance().register(101, scene)
        ScenesManager.getInstance().show(app, 101)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup().get()

        // 1400 ms covers the two 700 ms delays run one after the other. A shorter idle would leave
        // the second step unfinished and the callback not yet called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertEquals(2, activity.stepsDone)
        assertEquals(1, handedBack)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOtherResultSceneFillsItsThreeDefaultStepsOnce() {
        val scene = WechatCacheCleanScene {}
        assertEquals(3, scene.getPopupConfig()!!.tasks.size)
        // Calling it again must not append the defaults again: the count stays 3, not 6.
        assertEquals(3, scene.getPopupConfig()!!.tasks.size)
    }
}
