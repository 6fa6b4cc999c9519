/*
 * Checks the LAN-scan view model against Robolectric's shadowed connectivity and Wi-Fi services.
 * connectInfo is asserted right after model() returns, so the shadows must be set before the model
 * is made. scan() runs the suspending scanWifiDevice to completion. It then drains the main looper
 * so that results posted there reach sceneList before the answer is returned. The Wi-Fi case uses
 * a loopback address so real probes get replies; the case with no network checks the error code
 * and that nothing is listed.
 */
package app.networkcheck.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress

/** LAN device scan: the scan's view model reads the connection and looks for the devices of its network. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun model() = NetworkCheckViewModelFactory().create(NetworkCheckViewModel::class.java)

    /**
     * answer!! fails the test if the callback was not called by the end of runBlocking plus the
     * looper drain.
     */
    private fun scan(model: NetworkCheckViewModel): Boolean {
        var answer: Boolean? = null
        runBlocking { scanWifiDevice(model) { answer = it } }
        shadowOf(Looper.getMainLooper()).idle()
        return answer!!
    }

    @Test
    fun onWifiTheScanReportsEachDeviceOfTheNetworkThatAnswers() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // the loopback network stands in for the Wi-Fi: every other address of the phone's /24 answers
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("home")
            shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.9"))
        })
        val model = model()
        val info = model.connectInfo.value!!
        assertEquals(0, info.code)
        assertEquals(ConnectInfo.NetworkType.WIFI, info.data!!.networkType)
        assertEquals("127.0.0.9", info.data!!.ipAddress)

        model.adLoaded = true
        assertTrue(scan(model))
        val devices = model.sceneList.value!!.map { it.first }
        // 253 is the 254 host addresses of the /24 (.1 to .254) minus the phone's own .9.
        assertEquals(253, devices.size)
        assertFalse("127.0.0.9" in devices)
    }

    @Test
    fun offWifiThereIsNoAddressToScan() {
        val model = model()
        // With no active network shadowed, connectInfo carries code 1, scan answers false, and
        // sceneList is never set.
        assertEquals(1, model.connectInfo.value!!.code)
        assertFalse(scan(model))
        assertNull(model.sceneList.value)
    }
}
