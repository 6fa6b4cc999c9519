/*
 * Feeds ShadowWifiManager a fixed scan list and calls the suspending
 * NetworkDataImp.getWifiInfoList through runBlocking. It checks the list that call builds, and
 * that a null scan list yields null rather than an empty list.
 */
package app.security.impl

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkDataImpTest {

    private val wifiManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Builds a ScanResult by hand with its name, address and level set. All entries share one
     * capabilities string, so they differ only in those three.
     */
    private fun scan(ssid: String?, bssid: String, level: Int) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        this.level = level
        capabilities = "[WPA2-PSK-CCMP][ESS]"
    }

    // The Wi-Fi list's source: one entry per named network, the strongest access point of each, strongest first.
    @Test
    fun scanKeepsStrongestEntryOfEachNamedNetwork() {
        shadowOf(wifiManager).setScanResults(
            listOf(
                scan("cafe", "00:00:00:00:00:01", -80),
                scan("home", "00:00:00:00:00:02", -60),
                scan("", "00:00:00:00:00:03", -30),
                scan("cafe", "00:00:00:00:00:04", -50),
                scan("home", "00:00:00:00:00:05", -90),
            )
        )
        val list = runBlocking { NetworkDataImp().getWifiInfoList() }!!
        // For "cafe", the -50 access point wins over the -80 one; for "home", the -60 one wins
        // over the -90 one. The empty-named -30 entry is dropped despite being strongest, and the
        // result is ordered -50 before -60.
        assertEquals(listOf("cafe" to "00:00:00:00:00:04", "home" to "00:00:00:00:00:02"), list.map { it.ssid to it.bssid })
        assertEquals(listOf(-50, -60), list.map { it.rssi })
    }

    @Test
    fun noScanResultsGiveNoList() {
        shadowOf(wifiManager).setScanResults(null)
        assertNull(runBlocking { NetworkDataImp().getWifiInfoList() })
    }
}
