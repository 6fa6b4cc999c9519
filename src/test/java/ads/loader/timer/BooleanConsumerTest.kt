package ads.loader.timer

import android.os.Looper
import ads.guard.ModuleManager
import app.launch.fragment.routing.ConfigKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BooleanConsumerTest {

    private val loads = mutableListOf<Any?>()
    private val loader = object : AdLoader<Any>() {
        override fun createRequest(key: String?): Any = "request for $key"
        override fun loadAsync(request: Any?) {
            loads += request
        }
    }

    @After
    fun tearDown() {
        ModuleManager.instance().modules.clear()
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun aDueRefreshStretchesTheIntervalAndLoadsWhenThePhoneScreenTipShows() {
        val consumer = BooleanConsumer<Any>(loader)
        // not due: nothing changes
        consumer.accept(false)
        assertEquals(0, loader.retryCount)

        // due: the interval grows; section 25 of the registry, the phone-screen tip, shows (no module is registered)
        consumer.accept(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, loader.retryCount)
        assertEquals(3_600_000L, loader.refreshInterval)
        assertEquals(listOf<Any?>("request for null"), loads)

        // with the loader as its module, the tip's count text stops at its hidden highlight colour and the error
        // goes to the thread's handler (in the app, the crash handler, which ends the process): nothing more loads
        ModuleManager.instance().modules[ConfigKeys.adLoaderKey] = loader
        var error: Throwable? = null
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> error = e }
        consumer.accept(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7_200_000L, loader.refreshInterval)
        assertEquals(1, loads.size)
        assertTrue(error is StringIndexOutOfBoundsException)
        assertTrue(error!!.stackTrace.any { it.fileName == "PhoneScreenPopup.kt" && it.lineNumber == 46 })
    }
}
