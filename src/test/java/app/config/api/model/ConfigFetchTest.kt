/*
 * Tests the online config fetch path. ConfigSubscribeCoroutine sends the request through
 * SessionManager.apiService, ResponseChecker passes on code-200 answers, and the result becomes
 * the session, with refresh and status values stored alongside. setUp runs Rx's IO scheduler on
 * the calling thread and collects undeliverable errors in errors, so a fetch completes inside
 * fetch(). tearDown restores the api service, stored status, WorkPrefs and Rx plugins, because
 * SessionManager and the prefs are process-wide and every test here shares them.
 */
package app.config.api.model

import android.os.Looper
import app.base.data.local.prefs.work.WorkPrefs
import app.cache.probe.AppProxy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ConfigFetchTest {

    /**
     * This is captured when the test instance is built, so tearDown can put the real service back
     * after a test swaps in a fake.
     */
    private val defaultApi = SessionManager.apiService
    private val errors = ArrayList<Throwable>()

    private fun answer(json: String): ApiResponse<OnlineConfig> =
        Gson().fromJson(json, object : TypeToken<ApiResponse<OnlineConfig>>() {}.type)

    private fun fetch() {
        // The Ref carries the request content. runBlocking waits for the coroutine, and the looper
        // idle then runs the main-thread callbacks that store the session.
        runBlocking { ConfigSubscribeCoroutine(Ref.ObjectRef<String>().apply { element = "q" }).invoke(this) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // Each test starts with no session, so a later getSession() result reflects only that
        // test's own calls.
        SessionManager.updateSession(null)
    }

    // the answer's status is kept in the background; its key is hidden (the stand-in gives "", as for the other keys)
    private fun awaitStatus() {
        // This polls up to 250 times, 20 ms apart (about 5 s), and stops early once the entry
        // exists. It never fails on timeout itself; the assertion that follows does.
        for (i in 0 until 250) if (!WorkPrefs.getPrefs().contains("")) Thread.sleep(20)
    }

    @After
    fun tearDown() {
        runBlocking { OnlinePersistence.setRespStatus("") }
        WorkPrefs.getPrefs().edit().clear().commit()
        RxJavaPlugins.reset()
        SessionManager.apiService = defaultApi
        AppProxy.readyState.value = null
    }

    @Test
    fun goodAnswerBecomesTheSession() {
        SessionManager.apiService = object : SessionManager.ApiService {
            override fun fetch(content: String) = Observable.just(answer("""{"code":200,"status":"ok","data":{"params":{"k":"v"}}}"""))
        }
        val start = System.currentTimeMillis()
        fetch()
        assertEquals("v", SessionManager.lookup("k"))
        assertTrue(errors.isEmpty())
        awaitStatus()
        assertEquals("ok", runBlocking { OnlinePersistence.getRespStatus() })
        // lastRefreshTime is written off the test thread, so the same 250 x 20 ms wait runs until
        // it is at or after start.
        runBlocking { for (i in 0 until 250) if ((SessionManager.lastRefreshTime ?: 0L) < start) delay(20) }
        assertTrue(SessionManager.lastRefreshTime!! >= start)
    }

    @Test
    fun answerWithoutConfigKeepsTheSessionAndNotesTheRefresh() {
        SessionManager.lastRefreshTime = null
        // An OnlineConfig with no fields set goes straight to the callback. The refresh time is
        // noted, but no session is stored.
        SessionCallback(Ref.ObjectRef<Any?>()).invoke(OnlineConfig())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(SessionManager.lastRefreshTime)
        assertNull(SessionManager.getSession())
    }

    @Test
    fun responseCheckPassesCode200AndStopsOtherwiseAtTheHiddenPrefix() {
        val ok = answer("""{"code":200,"data":{"params":{}}}""")
        // For code 200, the checker returns the answer's own data object rather than a copy.
        assertSame(ok.data, ResponseChecker<Any, Any>(Ref.ObjectRef()).apply(ok))
        awaitStatus()
        try {
            ResponseChecker<Any, Any>(Ref.ObjectRef()).apply(answer("""{"code":500,"message":"m"}"""))
            fail()
        } catch (e: IndexOutOfBoundsException) {
            assertEquals("ResponseChecker.kt", e.stackTrace[0].fileName)
        } catch (e: ApiResponseException) {
            fail()
        }
    }

    @Test
    fun withoutTheServerAddressTheFetchFailsIntoTheErrorReportThatStopsAtItsHiddenEventName() {
        SessionManager.lastErrorTime.value = null
        fetch()
        assertNotNull(SessionManager.lastErrorTime.value)
        val failure = errors.single() as CompositeException
        assertTrue(failure.exceptions[0] is IllegalArgumentException)
        val site = failure.exceptions[1].stackTrace[0]
        assertEquals("CountdownOwner.kt" to 16, site.fileName to site.lineNumber)
        assertNull(SessionManager.getSession())
    }

    @Test
    fun fetchedConfigNotesTheFetchTimeForTheRefreshWorkerAndKeepsItsAdSettings() {
        val config = Gson().fromJson("""{"novCfg":{"sdkType":"n"}}""", OnlineConfig::class.java)
        val start = System.currentTimeMillis()
        // configFetchCoroutine stores the config directly. The update time must be at or after
        // start, and novCfg becomes the ad settings.
        runBlocking { configFetchCoroutine(config) }
        assertTrue(runBlocking { OnlinePersistence.getUpdateTime() } >= start)
        assertEquals("n", OnlinePersistence.adSettings?.sdkType)
    }
}
