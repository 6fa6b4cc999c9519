/*
 * Runs scene 15, hotspot sharing, through Robolectric. Registering WifiApScenes with the
 * ScenesManager singleton and starting it sends an intent for ScenesLandingActivity, whose setup
 * stops in WifiApFragment.initView, and the partly built page is then reused to drive
 * ApStatusObserver. WifiApViewModel is tested on its own for the hotspot steps, and a plain
 * AppCompatActivity hosts the SPEED landing style for the result header. The singleton's scene
 * list outlives each test, so the @After hook drops scene 15.
 */
package app.ui.scenes.header

import android.app.Application
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScenesLayoutHeaderApBinding
import app.model.TypedRecord
import app.scenes.model.WifiApScenes
import app.tether.wifi.control.WifiHotspotHelper
import com.base.lib.core.arch.livedata.DataResult
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import kotlinx.coroutines.runBlocking
import launcher.scene.page.ScenesLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hotspot sharing (scene 15): its page stops at its hidden tip colour; the hotspot steps and the result header. */
@RunWith(RobolectricTestRunner::class)
class WifiApSceneTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The scene list is cast to a MutableMap so that the scene 15 entry a test registered can be
     * removed before the next test registers it again.
     */
    @After
    fun unregister() {
        (ScenesManager.getInstance().getSceneList() as MutableMap).keys.remove(15)
    }

    @Test
    fun scenePageStopsAtItsHiddenTipColour() {
        ScenesManager.getInstance().register(WifiApScenes())
        ScenesManager.getInstance().startScene(app, 15)
        // startScene only starts an intent, so the intent is read back from the application's
        // shadow and handed to buildActivity.
        val intent = shadowOf(app).nextStartedActivity
        val e = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup()
        }
        // Matching both the class-name suffix and the method name ties the throw to
        // WifiApFragment.initView and not to some other step of setup.
        assertTrue(e.stackTrace.any { it.className.endsWith(".WifiApFragment") && it.methodName == "initView" })
    }

    @Test
    fun statusObserverShowsTheStatusTextOrHidesItsRow() {
        ScenesManager.getInstance().register(WifiApScenes())
        ScenesManager.getInstance().startScene(app, 15)
        val controller = Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        // The controller still holds the activity after the throw, and the fragment added before
        // the throw is found in its fragment manager.
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<WifiApFragment>().single()
        val status = WifiApFragment.getBinding(page).statusLayout
        // false hides the whole status row with INVISIBLE, and true shows the text again even
        // after it was set to GONE by hand.
        ApStatusObserver<Boolean?>(page).onChanged(false)
        assertEquals(View.INVISIBLE, status.root.visibility)
        status.statusText.visibility = View.GONE
        ApStatusObserver<Boolean?>(page).onChanged(true)
        assertEquals(View.VISIBLE, status.statusText.visibility)
    }

    @Test
    fun hotspotStepsStopAtTheHiddenWifiServiceName() {
        val model = WifiApViewModel()
        model.apItemsLiveData.update(DataResult.Success(listOf(TypedRecord(0, "a"), TypedRecord(0, "b"))))
        // disabling Wi-Fi first asks for the Wi-Fi service under a hidden name (WifiHotspotHelper's wifiManager)
        val e = assertThrows(NullPointerException::class.java) { runBlocking { model.startOp() } }
        assertTrue(e.stackTrace.any { it.className.startsWith(WifiHotspotHelper::class.java.name) })
        // Both records still have status 0, so no step changed them before the Wi-Fi service
        // lookup threw.
        assertEquals(listOf(0, 0), model.apItemsLiveData.getResult()!!.data!!.map { it.status })
    }

    @Test
    fun resultHeaderShowsTheHotspotNameAndLinksToSettingsWithoutPassword() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(host).apply { id = android.R.id.content + 1 }
        host.setContentView(container)
        // The header reads the result from the activity-scoped view model, so the config is stored
        // there before the landing style is shown.
        ViewModelProvider(host)[WifiApViewModel::class.java].opResultLiveData
            .update(DataResult.Success(WifiHotspotHelper.ApConfig("Phone AP", "")))
        WifiApScenes().showLandingStyle(host, container, ScenesLandingStyle.SPEED)
        // Idling lets the fragment transaction from showLandingStyle commit, so the HeaderFragment
        // can be found.
        shadowOf(host.mainLooper).idle()
        val header = host.supportFragmentManager.fragments.filterIsInstance<HeaderFragment>().single()
        val binding = header.binding as ScenesLayoutHeaderApBinding
        assertEquals("Phone AP", binding.tSsid.text.toString())
        // With no password, the password field is underlined and acts as a link to the settings
        // page.
        assertTrue(binding.tPassword.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        binding.tPassword.performClick()
        // the hotspot settings page is named by a hidden class name
        assertEquals("", shadowOf(host).nextStartedActivity.component?.className.orEmpty())
    }
}
