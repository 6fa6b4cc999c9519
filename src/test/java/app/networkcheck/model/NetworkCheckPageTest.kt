/*
 * Drives the LAN-scan scene's landing UI under Robolectric. Each test registers the speed scenes,
 * starts a scene to get the launched ScenesLandingActivity, and then shows WifiPreventLanding's
 * pages into that activity's content container. Two tests expect building those pages to throw
 * StringIndexOutOfBoundsException, then inspect what the throw left behind. The third shows the
 * landing style and pushes a device list into the NetworkCheckViewModel scoped to the host
 * activity. The test can reach the result header only through that view model, so the header must
 * observe the same instance the test obtains.
 */
package app.networkcheck.model

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.model.ParcelablePair
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.WifiPreventLanding
import app.tools.databinding.DataHolder
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** LAN device scan (scene 14): its card and page stop at hidden colours; its result header counts the devices. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckPageTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Registers the scene set and lets startScene fire its intent from the application. It then
     * builds the activity from the intent Robolectric recorded as next started. setup() runs the
     * activity through create, start and resume, so its scene_landing_content container exists
     * before any page is shown.
     */
    private fun sceneHost(): ScenesLandingActivity {
        ScenesManager.getInstance().register(NetworkSpeedScenes())
        ScenesManager.getInstance().startScene(app, 4)
        return Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun sceneCardAndPageStopAtTheirHiddenColours() {
        // the card's highlight colour is hidden (WifiPreventLanding.kt:90)
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(WifiPreventLanding()) }
        val host = sceneHost()
        val container = host.findViewById<ViewGroup>(R.id.scene_landing_content)
        // the page's title colour is hidden (NetworkCheckFragment.kt:56)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            WifiPreventLanding().showPermissionFragment(host, container, {})
            ShadowLooper.idleMainLooper()
        }
        // The trace check ties the throw to NetworkCheckFragment's own code rather than to the
        // host or the fragment manager that was running the transaction.
        assertTrue(stop.stackTrace.any { it.className == NetworkCheckFragment::class.java.name && it.lineNumber == 56 })
    }

    // PlayAnimationLambda (no caller in the first commit) on the page that stopped above: with no animation
    // loaded the start animation does not run and the step does not answer yet.
    @Test
    fun playAnimationStepWaitsWithoutAnAnimation() {
        val host = sceneHost()
        val container = host.findViewById<ViewGroup>(R.id.scene_landing_content)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            WifiPreventLanding().showPermissionFragment(host, container, {})
            ShadowLooper.idleMainLooper()
        }
        // The fragment is still attached after its view setup threw, so single() finds it. A
        // second NetworkCheckFragment, or none, fails the test here.
        val page = host.supportFragmentManager.fragments.filterIsInstance<NetworkCheckFragment>().single()
        val answers = mutableListOf<Any?>()
        // The lambda is invoked with true, and answers collects whatever it reports back through
        // the callback.
        PlayAnimationLambda(page) { answers += it }(true)
        assertFalse(NetworkCheckFragment.getBinding(page).animationView.isAnimating)
        assertTrue(answers.isEmpty())
    }

    @Test
    fun resultHeaderCountsTheDevicesFound() {
        val host = sceneHost()
        val container = host.findViewById<ViewGroup>(R.id.scene_landing_content)
        WifiPreventLanding().showLandingStyle(host, container, ScenesLandingStyle.SPEED)
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(host, NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)
        // Setting value directly works because Robolectric runs the test on the main thread. Two
        // pairs go in, so the header should read "2".
        model.sceneList.value = listOf(ParcelablePair("192.168.1.2", "phone"), ParcelablePair("192.168.1.3", "tv"))
        val header = host.supportFragmentManager.fragments.filterIsInstance<NetworkCheckFragment2>().single()
        // mBinding is cast to DataHolder to reach sceneCountText, which shows the size of
        // sceneList as text.
        assertEquals("2", (header.mBinding as DataHolder).sceneCountText.text.toString())
    }
}
