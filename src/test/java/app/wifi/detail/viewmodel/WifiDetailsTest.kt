/*
 * Robolectric test that fakes an active Wi-Fi connection in the shadow connectivity and Wi-Fi
 * managers. It then loads the detail rows for several networks through WifiDetailViewModel.
 * `connectTo` must run before `details`, because which rows appear depends on whether the loaded
 * network is the one the device is on. Rows are compared as (id, value) pairs.
 */
package app.wifi.detail.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.network.receiver.WifiInfo
import app.wifi.data.WifiRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiDetailsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun connectTo(ssid: String) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Wi-Fi is reported as the active, connected network.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            // The address, MAC and gateway set here are exactly the values expected in rows 4, 5
            // and 6.
            shadowOf(it).setInetAddress(java.net.InetAddress.getByName("192.168.1.23"))
            shadowOf(it).setMacAddress("aa:bb:cc:dd:ee:ff")
        })
        shadowOf(wm).setDhcpInfo(DhcpInfo().apply { gateway = 0x0101A8C0 })
    }

    private fun details(info: WifiInfo): List<Pair<Int, String?>> {
        val model = WifiDetailViewModel(WifiRepository())
        // `runBlocking` waits for the suspending load, so `detailItems` is set before it is read;
        // the `!!` fails the test if nothing was posted.
        runBlocking { loadWifiDetails(model, info) }
        return model.detailItems.value!!.map { it.id to it.value }
    }

    // The detail page: name, signal and security for any network; for the secured network the phone is on,
    // also the phone's address, the gateway and the MAC; a secured network the phone is not on shows no more.
    @Test
    fun detailRowsFollowTheConnection() {
        connectTo("home")
        // "cafe" is open and is not the connected SSID, so only the name, signal and security rows
        // appear.
        assertEquals(listOf(1, 2, 3), details(WifiInfo("cafe", "b1", -60, false, false, "[ESS]")).map { it.first })
        assertEquals("cafe", details(WifiInfo("cafe", "b1", -60, false, false, "[ESS]"))[0].second)

        // "home" is both secured and the connected SSID, so its three extra rows follow the first
        // three.
        val home = details(WifiInfo("home", "b2", -50, true, false, "[WPA2-PSK-CCMP][ESS]"))
        assertEquals(
            listOf(4 to "192.168.1.23", 5 to "192.168.1.1", 6 to "aa:bb:cc:dd:ee:ff"),
            home.drop(3)
        )
        // "office" is secured but the device is on "home", so it stops at three rows.
        assertEquals(3, details(WifiInfo("office", "b3", -50, true, false, "[WPA2-PSK-CCMP][ESS]")).size)
    }
}
