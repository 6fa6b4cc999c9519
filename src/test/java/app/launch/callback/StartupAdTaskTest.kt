/*
 * Starts SimpleStartupActivity under Robolectric with a faked network state and advances the main
 * looper's clock. It then checks when the splash hosts SplashAdFragment in its container. The ad
 * request cache is reset before each test and the start signal after it, since both live in
 * process singletons. WorkManager is set up before any splash starts because the time-sync work is
 * looked up through it.
 */
package app.launch.callback

import ad.loader.core.BaseDialogFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.work.WorkManager
import app.cache.probe.AppProxy
import app.widget.installSyncWorkManager
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.tz.gg.appproxy.online.OnlineTimeWork
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupAdTaskTest {

    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        installSyncWorkManager(app)
        // the ad config holder is a process singleton that other tests fill
        val cache = BaseDialogFragment.getInstance().requestCache
        // LiveData keeps a NOT_SET marker and a version counter. Putting both back, with version
        // -1, makes the cache look as if it was never set, so a new observer receives no value
        // left over from another test.
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(cache, notSet)
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(cache, -1)
    }

    // the start signal is a process singleton too: left set, the next application's start-up module would take it
    @After
    fun tearDown() {
        AppProxy.readyState.value = null
    }

    private fun network(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Fresh capabilities have no transport, which is the offline case; the online case adds
        // Wi-Fi before the capabilities are attached to the active network.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun startSplash() = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get().also {
        // Idling runs what the splash posted during its start, so readyState and the enqueued work
        // are visible to the assertions.
        looper.idle()
    }

    private fun adPageShown(splash: SimpleStartupActivity) =
        splash.supportFragmentManager.findFragmentById(R.id.splashContainer) is SplashAdFragment

    @Test
    fun splashStartSignalsReadyWhichStartsTheBackgroundWorkAndWithoutNetworkShowsTheAdPageAtOnce() {
        network(false)
        val splash = startSplash()

        assertEquals(true, AppProxy.readyState.value)
        val timeSync = WorkManager.getInstance(app).getWorkInfosByTag(OnlineTimeWork::class.java.name).get()
        // distinct folds every time-sync request into one value, so all of them must share the 10
        // 000 ms initial delay.
        assertEquals(listOf(10_000L), timeSync.map { it.initialDelayMillis }.distinct())
        assertTrue(adPageShown(splash))
    }

    @Test
    fun withNetworkTheAdPageWaitsForTheSdkAtMost10sAnd3sOnceASessionHasEnded() {
        network(true)
        // 10 s on a first start; the session end is kept in a process-wide store, so earlier tests may have set it
        val first = startSplash()
        assertEquals(true, AppProxy.readyState.value)
        looper.idleFor(Duration.ofSeconds(10))
        assertTrue(adPageShown(first))

        val second = startSplash()
        // The second start waits 3 s: at 2.9 s the ad page is still absent, and 100 ms later it is
        // shown.
        looper.idleFor(Duration.ofMillis(2_900))
        assertFalse(adPageShown(second))
        looper.idleFor(Duration.ofMillis(100))
        assertTrue(adPageShown(second))
    }

    @Test
    fun aSplashRecreatedDuringTheSdkWaitStillShowsItsAdPage() {
        network(true)
        val controller = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup()
        looper.idleFor(Duration.ofSeconds(1))
        // The splash is recreated 1 s into the wait, and the check 10 s later is made on
        // controller.get(), which is the new instance.
        controller.recreate()
        looper.idleFor(Duration.ofSeconds(10))
        assertTrue(adPageShown(controller.get()))
    }
}
