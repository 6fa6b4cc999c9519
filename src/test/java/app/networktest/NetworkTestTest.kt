/*
 * Runs the speed test's download step, GetTaskDataCoroutine, end to end against a JDK HttpServer
 * on loopback. Each test starts a server with its own handler and writes the server's address into
 * SessionManager's runtime config. It then runs the step in the view model's scope while pumping
 * the main looper, and reads resultLiveData, progress and the download manager's running flag.
 * tearDown frees any handler blocked on the latch, stops the server and clears the config, so the
 * next test starts with no address.
 */
package app.networktest

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The speed test of scene 12 against a loopback server that the test starts; the address comes in through the
 *  session configuration as the page reads it (the key is hidden, so it is the empty key here). */
@RunWith(RobolectricTestRunner::class)
class NetworkTestTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(activity, ViewModelFactory()).get(NetworkTestViewModel::class.java)
    private var server: HttpServer? = null
    /**
     * Handlers wait on this latch, which holds a stalled response open until tearDown counts it
     * down.
     */
    private val release = CountDownLatch(1)

    @After
    fun tearDown() {
        release.countDown()
        server?.stop(0)
        SessionManager.runtimeRef.value = null
    }

    private fun serve(handler: (HttpExchange) -> Unit): String {
        // Port 0 lets the OS pick a free port, and a backlog of 0 uses the system default.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { handler(it) }
        s.start()
        server = s
        // The URL is built from the address the server actually bound; the root context serves any
        // path, including /file.
        return "http://${s.address.hostString}:${s.address.port}/file"
    }

    private fun setTestUrl(url: String) {
        // The inner map is serialised to a string first, so wifiUrl reaches OnlineConfig as a JSON
        // string inside params, not as a nested object.
        val json = Gson().toJson(mapOf("params" to mapOf("" to Gson().toJson(mapOf("wifiUrl" to url)))))
        SessionManager.runtimeRef.value = Gson().fromJson(json, OnlineConfig::class.java)
    }

    /** Runs the page's step as the page does (in the view model's scope), moving the clock by [stepMs] a turn. */
    private fun runTest(stepMs: Long): Boolean? {
        // viewModelScope dispatches on the main thread, whose looper Robolectric keeps paused.
        // That is why the loop below must keep idling it for the step to advance.
        val result = viewModel.viewModelScope.async { GetTaskDataCoroutine(viewModel, activity).run() }
        val end = System.currentTimeMillis() + 10_000
        // The loop gives the step up to 10 s. Each turn advances the looper clock by stepMs and
        // runs the tasks that are due, then sleeps 20 ms so network threads can post back. If the
        // step never completes, the method returns null.
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return if (result.isCompleted) result.getCompleted() else null
    }

    @Test
    fun downloadReportsSpeedAndEnds() {
        setTestUrl(serve { ex ->
            ex.sendResponseHeaders(200, 65536)
            ex.responseBody.use { it.write(ByteArray(65536)) }
        })
        // A stepMs of 0 runs the posted tasks without moving the clock.
        assertEquals(true, runTest(0))
        ShadowLooper.idleMainLooper()
        val result = viewModel.resultLiveData.value!!
        assertEquals(0, result.code)
        assertTrue(result.data!! > 0)
        // A finished download leaves progress at 60.
        assertEquals(60.0f, viewModel.progress.value)
        assertFalse(viewModel.downloadManager!!.isRunning.get())
    }

    @Test
    fun stalledDownloadIsCutAfterFiveSecondsWithoutFailure() {
        setTestUrl(serve { ex ->
            ex.sendResponseHeaders(200, 65536)
            ex.responseBody.write(ByteArray(16))
            ex.responseBody.flush()
            release.await(20, TimeUnit.SECONDS)
        })
        // Each turn moves the clock 100 ms, so the five-second cut arrives after about 50 turns.
        // With the 20 ms sleeps, that is roughly one second of real time.
        assertEquals(true, runTest(100))
        // A download cut for stalling is not reported with the failure code -1.
        assertNotEquals(-1, viewModel.resultLiveData.value?.code)
        assertFalse(viewModel.downloadManager!!.isRunning.get())
    }

    @Test
    fun refusedConnectionReportsFailure() {
        // Binding a socket and closing it at once yields a port nothing listens on, so the
        // connection is refused.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        setTestUrl("http://${InetAddress.getLoopbackAddress().hostAddress}:$port/file")
        assertEquals(true, runTest(0))
        assertEquals(-1, viewModel.resultLiveData.value!!.code)
    }
}
