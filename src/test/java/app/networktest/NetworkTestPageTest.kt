/*
 * Tests the speed test scene's page and its single steps in isolation. The page test adds
 * NetworkTestFragment to a scene host and expects it to throw inside initView. The step tests call
 * SpeedTestCoroutine and LatencyTestCoroutine directly on one NetworkTestViewModel and read the
 * maxAmount and progress values those steps set. The last two tests cover the animation listener
 * that clears animationRunning, and ProgressResponseBody, which reports bytes only as its source
 * is consumed.
 */
package app.networktest

import android.app.Application
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import app.home.menu.config.Callback2
import app.scenes.model.NetworkSpeedScenes
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.runBlocking
import launcher.scene.page.ScenesLandingActivity
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.view.animation.AlphaAnimation
import app.ad.play.AnimationEndListener
import app.device.util.progress.ProgressListener
import app.device.util.progress.ProgressResponseBody
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Speed test page (scene 12): the page stops at its hidden title colour; its first and last steps. */
@RunWith(RobolectricTestRunner::class)
class NetworkTestPageTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so every test starts with a fresh view
     * model.
     */
    private val model = ViewModelFactory().create(NetworkTestViewModel::class.java)

    @Test
    fun pageStopsAtItsHiddenTitleColour() {
        ScenesManager.getInstance().register(NetworkSpeedScenes())
        ScenesManager.getInstance().startScene(app, 4)
        val host = Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = NetworkTestFragment().apply { resultCallback = Callback2 {} }
        val e = assertThrows(StringIndexOutOfBoundsException::class.java) {
            host.supportFragmentManager.beginTransaction().add(R.id.scene_landing_content, page).commitNow()
        }
        // Matching on the method name pins the failure to the page's view setup rather than to the
        // transaction around it.
        assertTrue(e.stackTrace.any { it.className == NetworkTestFragment::class.java.name && it.methodName == "initView" })
    }

    @Test
    fun firstStepKeepsTheWifiLinkSpeed() {
        val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = WifiInfo.Builder().build()
        shadowOf(info).setLinkSpeed(72)
        shadowOf(wm).setConnectionInfo(info)
        // With a link speed of 72, the step answers true, stores 72 as maxAmount and moves
        // progress to 30.
        assertTrue(runBlocking { SpeedTestCoroutine(model).invoke() })
        assertEquals(72, model.maxAmount.value)
        assertEquals(30f, model.progress.value)

        // With a negative link speed, the step answers false and maxAmount drops to 0, so the
        // earlier 72 is not kept.
        shadowOf(info).setLinkSpeed(-1)
        assertFalse(runBlocking { SpeedTestCoroutine(model).invoke() })
        assertEquals(0, model.maxAmount.value)
    }

    @Test
    fun lastStepPingsNothingWithoutADownloadAddress() {
        // Without a downloadManager the step fails, yet progress still reaches 100.
        assertFalse(runBlocking { LatencyTestCoroutine(model).invoke() })
        assertEquals(100f, model.progress.value)
        // A manager whose url is blank also makes the step answer false.
        model.downloadManager = NetworkDownloadManager(Robolectric.buildActivity(FragmentActivity::class.java).get())
            .apply { url = "" }
        assertFalse(runBlocking { LatencyTestCoroutine(model).invoke() })
    }

    @Test
    fun anEndedAnimationMarksThePageStepsDone() {
        model.animationRunning = true
        val anim = AlphaAnimation(0f, 1f).apply { setAnimationListener(AnimationEndListener(model)) }
        // Three separate listener instances share state only through model. onAnimationStart
        // leaves the flag set, and only onAnimationEnd clears it.
        AnimationEndListener(model).onAnimationStart(anim)
        assertTrue(model.animationRunning)
        AnimationEndListener(model).onAnimationEnd(anim)
        assertFalse(model.animationRunning)
    }

    // the speed test counts the bytes as they come: opening the download's body reads nothing ahead
    @Test
    fun theDownloadBodyIsCountedAsItIsRead() {
        val counted = ArrayList<Long>()
        val body = ProgressResponseBody(ByteArray(1 shl 20).toResponseBody(), object : ProgressListener {
            override fun update(bytesRead: Long, totalBytesRead: Long, contentLength: Long) { counted.add(totalBytesRead) }
            override fun onDone(done: Boolean) {}
            override fun onClose() {}
            override fun onFailed(e: Throwable) {}
        })
        // Calling source() alone triggers no update callback; counting happens only as bytes are
        // pulled through it.
        val source = body.source()
        assertTrue(counted.isEmpty())
        // Skipping reads through the whole body of 1 shl 20 = 1,048,576 bytes, so the last running
        // total equals the content length.
        source.skip(1L shl 20)
        assertEquals(1L shl 20, counted.last())
    }
}
