/*
 * Tests how DataViewModel replaces or keeps its PollSettings by their day. loadConfig,
 * ResponseHandler and ErrorHandler are each followed by idling the main looper before the LiveData
 * is read.
 */
package viewmodel

import android.os.Looper
import app.net.http.client.proxy.core.ProxyClient
import com.google.gson.Gson
import lottery.ads.ui.poll.PollSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataViewModelTest {

    private val model = DataViewModel()

    @Test
    fun settingsOfAnotherDayAreReplacedByTheDefaultWheel() {
        // 86_400_000 ms is one day, so this timestamp lies two days back and belongs to another
        // day.
        model.currentConfig.value = PollSettings(timestampMs = System.currentTimeMillis() - 86_400_000L * 2, items = mutableListOf())
        model.loadConfig()
        shadowOf(Looper.getMainLooper()).idle()
        // the settings' key is hidden (Bootstrap.kt:11): the stand-in gives an empty name
        val stored = Gson().fromJson(ProxyClient.api().request("").blockingGet(), PollSettings::class.java)
        assertEquals(listOf(1, 5, 10), stored.items.map { it.start })
        assertEquals(listOf(5, 10, 15), stored.items.map { it.weight })
    }

    @Test
    fun storedSettingsOfTodayAreKeptOthersRestartTheWheel() {
        val today = PollSettings(timeoutSec = 12, items = mutableListOf())
        ResponseHandler<Any>(model).accept(Gson().toJson(today))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(today, model.currentConfig.value)
        // progress follows the kept settings' timeoutSec of 12; after the restart below it reads
        // 30.
        assertEquals(12, model.progress.value)

        ResponseHandler<Any>(model).accept(Gson().toJson(today.copy(timestampMs = today.timestampMs - 86_400_000L * 2)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, model.currentConfig.value!!.items.size)
        assertEquals(30, model.progress.value)

        // progress is cleared first; an error then leaves the three-item wheel from before in
        // place.
        model.progress.value = null
        ErrorHandler<Any>(model).accept(RuntimeException("x"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, model.currentConfig.value!!.items.size)
    }
}
