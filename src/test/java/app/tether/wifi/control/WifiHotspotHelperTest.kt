package app.tether.wifi.control

import android.bluetooth.BluetoothAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WifiHotspotHelperTest {

    // On O+ the hotspot goes through hidden ConnectivityManager calls found by reflection (names hidden here):
    // each step's catch path runs and nothing is tethered; the hotspot shown is named after the Bluetooth name
    // when one is set (open), else the asked-for configuration.
    @Test
    fun applyConfigWithoutPlatformTetheringReportsTheNameShown() {
        val controller = WifiHotspotHelper.getApController()
        assertTrue(controller is WifiTetherManager)
        val config = WifiHotspotHelper.ApConfig("phone-ap", "12345678")
        @Suppress("DEPRECATION")
        val adapter = BluetoothAdapter.getDefaultAdapter()

        adapter.name = "Pixel"
        assertEquals(WifiHotspotHelper.ApConfig("Pixel", ""), controller.applyConfig(config))
        adapter.name = ""
        assertEquals(config, controller.applyConfig(config))
        assertEquals(0, WifiHotspotHelper.wifiState)
        // the password is never written to the log
        assertTrue(ShadowLog.getLogs().none { "12345678" in it.msg })
    }

    @Test
    fun apConfigBecomesAWpa2Configuration() {
        val wifi = WifiHotspotHelper.ApConfig("phone-ap", "12345678").toWifiConfiguration()
        assertEquals("phone-ap", wifi.SSID)
        assertEquals("12345678", wifi.preSharedKey)
        @Suppress("DEPRECATION")
        assertTrue(wifi.allowedKeyManagement.get(android.net.wifi.WifiConfiguration.KeyMgmt.WPA_PSK))
    }
}
