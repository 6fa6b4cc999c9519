package app.wifi.scan.ui

import android.os.Parcel
import app.network.receiver.WifiInfo
import app.wifi.data.WifiInfoComparator
import app.wifi.data.WifiRepository
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scan list's refresh steps (ConnectWifiLambda, DisconnectWifiLambda): nothing in the first commit calls them. */
@RunWith(RobolectricTestRunner::class)
class WifiListLambdasTest {

    private val scanner = WifiScanner(WifiRepository())
    private fun wifi(ssid: String, rssi: Int) = WifiInfo(ssid, "02:00:00:00:00:0$rssi", -rssi, false, false, "[ESS]")

    // The network the device is on is marked connected; reading the saved configurations then stops at the
    // hidden Wi-Fi service name (WifiUtil.kt:74), before the list is sorted and posted.
    @Test
    fun marksTheConnectedNetworkThenStopsAtTheHiddenServiceName() {
        val current = wifi("cafe", 50)
        val stop = assertThrows(NullPointerException::class.java) {
            runBlocking { connectWifiLambda(scanner, listOf(current), ConnectInfo(ConnectInfo.NetworkType.WIFI, "cafe")) }
        }
        assertTrue(current.connected)
        // the mark goes with the network to the detail page's route, which parcels it
        val parcel = Parcel.obtain().apply { current.writeToParcel(this, 0); setDataPosition(0) }
        assertTrue(WifiInfo.CREATOR.createFromParcel(parcel).connected)
        assertEquals("WifiUtil.kt" to 74, stop.stackTrace[0].let { it.fileName to it.lineNumber })
        assertNull(scanner.scanResults.value)
    }

    // Without a connection the list is posted as it stands: without the location permission that is only the
    // permission row. Leaving the network hands the platform's answer to the log (its texts are hidden).
    @Test
    fun withoutAConnectionTheListIsPostedAsItStands() = runBlocking {
        val other = wifi("other", 60)
        connectWifiLambda(scanner, listOf(other), null)
        assertFalse(other.connected)
        assertEquals(listOf<Any>(WifiState.TYPE_LOCATION_PERMISSION), scanner.scanResults.value)
        DisconnectWifiLambda(scanner).invoke()
    }

    // The order the list is sorted in: secured networks first, and within each group the strongest signal first.
    @Test
    fun securedNetworksComeFirstEachGroupByItsSignal() {
        val strong = wifi("a", 40).apply { secured = true }
        val weak = wifi("b", 80).apply { secured = true }
        val open = wifi("c", 50)
        assertEquals(listOf(strong, weak, open), listOf(strong, weak, open).sortedWith(WifiInfoComparator))
    }
}
