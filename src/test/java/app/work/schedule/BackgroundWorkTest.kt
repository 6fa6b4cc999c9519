/*
 * Checks how the app's background work is queued through WorkManager under Robolectric: what
 * start-up leaves in place, how the config refresh action behaves before and after the app is
 * ready, and a delayed work bound to the network. setUp installs WorkManager for the application
 * before each test and clears SessionManager.lastUpdateRequest. tearDown resets
 * AppProxy.readyState, which is shared static state. Each query finds works by a tag equal to the
 * worker's class name.
 */
package app.work.schedule

import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cache.probe.AppProxy
import app.config.api.model.SessionManager
import app.crash.CrashHandler
import app.widget.installSyncWorkManager
import com.tz.gg.appproxy.online.OnlineTimeWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    /**
     * Robolectric creates the application afresh for each test, so each test works on its own
     * WorkManager install.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        installSyncWorkManager(app)
        // Cleared so that the assertNull in the refresh test only sees a request made by that test
        // itself.
        SessionManager.lastUpdateRequest = null
    }

    @After
    fun tearDown() {
        // Reset so that a ready state set by one test cannot queue or let through work in the
        // next.
        AppProxy.readyState.value = null
    }

    /**
     * get() blocks on the returned future, so each call gives a settled list.
     */
    private fun infos(worker: Class<*>) = WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get()

    @Test
    fun startUpInstallsCrashHandlerAndOnAppStartQueuesTimeSyncAndConfigRefresh() {
        // the application ran the manifest's start-up modules when it was created
        assertTrue(CrashHandler.enabled)
        assertEquals("app.crash.UncaughtHandler", Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name)

        // the works start with the app's start (once for each application created in this test run)
        assertTrue(infos(OlCfgUpdateWork::class.java).isEmpty())
        // Setting the ready state is what queues the works, which is why the refresh list is
        // checked empty just before.
        AppProxy.readyState.value = true
        // distinct() folds the copies queued by each application created in the run into one
        // value, 10_000 ms (10 s).
        assertEquals(listOf(10_000L), infos(OnlineTimeWork::class.java).map { it.initialDelayMillis }.distinct())
        val refresh = infos(OlCfgUpdateWork::class.java)
        assertTrue(refresh.isNotEmpty())
        assertTrue(refresh.all { it.state == WorkInfo.State.ENQUEUED && it.constraints.requiredNetworkType == NetworkType.CONNECTED })
    }

    @Test
    fun configRefreshAsksForConfigOnlyOnceAppHasStartedAndComesBackIn2Hours() {
        // Runs UpdateAction directly through CallbackToFutureAdapter, bypassing WorkManager, and
        // waits at most 5 s for its Result.
        fun refresh() = CallbackToFutureAdapter.getFuture(OlCfgUpdateWork.UpdateAction).get(5, TimeUnit.SECONDS)

        // With readyState still null the action reports success without building a request.
        assertEquals(ListenableWorker.Result.success(), refresh())
        assertNull(SessionManager.lastUpdateRequest)
        // the next check is queued just after the result is set
        for (i in 0 until 100) if (infos(OlCfgUpdateWork::class.java).isEmpty()) Thread.sleep(20)
        // The work re-queued after the result waits 7_200_000 ms, that is 2 h.
        assertEquals(listOf(7_200_000L), infos(OlCfgUpdateWork::class.java).map { it.initialDelayMillis })

        AppProxy.readyState.value = true
        val stops = ArrayList<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Errors thrown on other threads are collected here; the finally block puts the app's
        // handler back for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> stops.add(e) }
        try {
            refresh()
            // Idling the main looper runs posted work, so the failure of the request surfaces
            // before the asserts.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        assertNotNull(SessionManager.lastUpdateRequest)
        // the request's parameters are signed first: that stops at the hidden key left out of the sign
        assertEquals("RequestSign.kt" to 55, stops.single().stackTrace[0].let { it.fileName to it.lineNumber })
    }

    @Test
    fun scheduledWorkWaitsForNetworkAndItsDelay() {
        // The argument is in seconds: 5L becomes the 5_000 ms delay checked below.
        WorkScheduler.scheduleSdkMmc(5L)
        val queued = infos(SdkMMCWork::class.java).single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        assertEquals(5_000L, queued.initialDelayMillis)
        assertEquals(NetworkType.CONNECTED, queued.constraints.requiredNetworkType)
    }
}
