package app.cache.download.task

import android.os.Looper
import app.monitor.model.MonitorOptions
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The junk-rule fetch step (GET get/cleandb?values=<pkg>) of the rule database's update chain. */
@RunWith(RobolectricTestRunner::class)
class FetchDataInterceptorTest {

    // The server's base address is a hidden string (ApiClient.kt:24, "" here): Retrofit refuses it, and the
    // step, as on any failed fetch, marks the options inactive and hands them on.
    @Test
    fun aFailedFetchMarksTheOptionsInactiveAndHandsThemOn() {
        val options = MonitorOptions(name = "com.example.app", active = true)
        var handedOn: MonitorOptions? = null
        FetchDataInterceptor().intercept(object : Worker2.Chain {
            override val options = options
            override fun proceed(options: MonitorOptions) { handedOn = options }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(options, handedOn)
        assertFalse(options.active)
    }
}
