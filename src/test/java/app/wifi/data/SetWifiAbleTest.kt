package app.wifi.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetWifiAbleTest {

    // Turning Wi-Fi on first closes the hotspot (none is on here, so at once), then asks WifiManager; the
    // Wi-Fi service's name is hidden (empty), so no manager is found and the switch answers no.
    @Test
    fun switchingWifiOnStopsAtTheHiddenServiceName() {
        val repository = WifiRepository()
        assertTrue(runBlocking { repository.closeHotSharing() })
        assertFalse(runBlocking { SetWifiAbleContinuation(true, repository).execute() })
    }
}
