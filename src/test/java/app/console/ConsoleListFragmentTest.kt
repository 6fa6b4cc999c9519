/*
 * Tests ConsoleListFragment and its set-up lambda by where each one stops. stopsOf runs a block
 * under a temporary default uncaught-exception handler and idles the main looper. It returns every
 * throwable, whether thrown directly or reported to the handler, and restores the previous handler
 * in finally so later failures surface as usual. site gives the file and line of the first stack
 * frame outside java.* classes. The session is cleared after each test because SessionManager is
 * shared.
 */
package app.console

import android.os.Looper.getMainLooper
import androidx.appcompat.app.AppCompatActivity
import app.config.api.model.OnlineConfig
import app.config.api.model.SessionManager
import app.console.ui.ConsoleListFragment
import app.console.ui.ConsoleSetupLambda
import app.console.ui.ConsoleStateHolder
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The console's list page shows the session's configuration values; its set-up asks the server again. */
@RunWith(RobolectricTestRunner::class)
class ConsoleListFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun reset() = SessionManager.updateSession(null)

    private fun stopsOf(run: () -> Unit): List<Throwable> {
        val stops = ArrayList<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> stops.add(e) }
        try {
            run()
            shadowOf(getMainLooper()).idle()
        } catch (e: Throwable) {
            stops.add(e)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        return stops
    }

    private fun site(e: Throwable) = e.stackTrace.first { !it.className.startsWith("java.") }.let { it.fileName to it.lineNumber }

    @Test
    fun withoutASessionEveryRowShowsItsFallbackWithADeviceConfigItStopsAtAHiddenCacheKey() {
        val page = ConsoleListFragment()
        // blockingGet waits for attach to complete before the looper is idled and the rows are
        // counted.
        page.attach(activity.supportFragmentManager, "list").blockingGet()
        shadowOf(getMainLooper()).idle()
        assertEquals(13, page.items.size)
        // Without a session, all 13 rows get their fallback text, and the adapter shows every one
        // of them.
        assertEquals(List(13) { "" }, page.items.map { it.text.toString() })
        assertEquals(13, page.binding.rvItems.adapter!!.itemCount)

        // with the server's device config, the rows read counters under XOR-hidden keys: the first one stops there
        SessionManager.updateSession(Gson().fromJson("{\"deviceConfig\":{}}", OnlineConfig::class.java))
        val stops = stopsOf { ConsoleListFragment().attach(activity.supportFragmentManager, "list2").blockingGet() }
        assertEquals("ConsoleListFragment.kt" to 123, site(stops.first()))
    }

    @Test
    fun theSetUpAsksForTheConfigurationAgainAndStopsWhereTheRequestIsSigned() {
        val stops = stopsOf { runBlocking { ConsoleSetupLambda(ConsoleStateHolder()).invoke() } }
        assertEquals("RequestSign.kt" to 55, site(stops.single()))
    }
}
