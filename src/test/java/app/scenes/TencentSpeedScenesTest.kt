package app.scenes

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.permission2.UriPermissionHelper
import app.scenes.model.AppNameComparator
import app.scenes.model.QQSpeedScenes
import app.scenes.model.WechatSpeedScenes
import com.alibaba.android.arouter.exception.HandlerException
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The WeChat (3) and QQ (7) speed-ups register their cards; their cache scans stop at the hidden rule query,
 * and with storage granted their start stops at the hidden route of the app-cache clean.
 */
@RunWith(RobolectricTestRunner::class)
class TencentSpeedScenesTest {

    private val manager = ScenesManager.getInstance()

    // the registry outlives a test; other tests count the scenes they find in it
    @After
    fun unregister() {
        (manager.getSceneList() as MutableMap<Int, *>).keys.removeAll(setOf(3, 7, 17))
    }

    @Test
    fun weChatAndQqSpeedUpsStopAtTheRuleQueryAndAtTheHiddenCleanRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.contentResolver.takePersistableUriPermission(UriPermissionHelper.dataTreeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        for ((id, scene) in listOf(3 to WechatSpeedScenes(), 7 to QQSpeedScenes())) {
            manager.register(scene)
            assertSame(scene, manager.getScene(id))

            var finished = false
            scene.addObserver { finished = true }
            shadowOf(Looper.getMainLooper()).idle()
            // the scan asks the rules database for the installed apps' rules; its query is hidden, so the card
            // keeps its first summary and is not finished
            assertFalse(finished)
            assertEquals(null, scene.getSceneState().summary)

            assertThrows(HandlerException::class.java) { manager.startScene(activity, id) }
            assertEquals(0L, scene.getSceneState().timestamp)
        }
    }

    @Test
    fun sceneSeventeenRunsTheQqCleanStepsAndOpensItsPageAtAHiddenRoute() {
        val scene = AppNameComparator()
        manager.register(scene)
        assertEquals(3, scene.getPopupConfig().tasks.size)
        assertThrows(HandlerException::class.java) { manager.startScene(RuntimeEnvironment.getApplication(), 17) }
    }
}
