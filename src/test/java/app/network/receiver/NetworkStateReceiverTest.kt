/*
 * Tests NetworkStateReceiver, which turns connectivity broadcasts into values held by the
 * NetworkStateManager singleton. wifiConnected configures the shadow ConnectivityManager and
 * WifiManager, so that whatever the receiver reads from the system reports a connected Wi-Fi
 * network with the given SSID. One test delivers a broadcast the receiver accepts and checks the
 * stored status and connection info. Another sends the platform CONNECTIVITY_ACTION and shows the
 * state stays unchanged. The last maps Wi-Fi radio states through handleWifiState. The manager is
 * shared across tests, so each test reads its values right after acting.
 */
package app.network.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Returns the same NetworkInfo it installs as the active network, so the broadcast extra and
     * the system state agree.
     */
    private fun wifiConnected(ssid: String): NetworkInfo {
        // The arguments are detailed state, network type, subtype 0, availability and coarse
        // state, all set to connected Wi-Fi.
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(info)
        val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID comes from the Wi-Fi manager's connection info, which is where "home" in the
        // expected ConnectInfo comes from.
        shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
        return info
    }

    // The receiver's actions and extra keys are hidden strings (empty here): a broadcast under the action the
    // registration names carries the NetworkInfo under the key the code reads.
    @Test
    fun connectedBroadcastUpdatesStateAndConnection() {
        val info = wifiConnected("home")
        val intent = Intent("").putExtra("", info)
        // onReceive is called directly, so no registration or broadcast dispatch takes part in
        // this test.
        NetworkStateReceiver().onReceive(context, intent)

        val manager = NetworkStateManager.instance
        assertEquals(NetworkStatus(NetworkState.CONNECTED, true, 0, ""), manager.networkState.value)
        assertEquals(ConnectInfo(ConnectInfo.NetworkType.WIFI, "home"), manager.connectInfo.value)
    }

    @Test
    fun systemActionsDoNotMatchTheHiddenActions() {
        // A distinct marker value is stored first, so an unchanged state is proven rather than
        // inferred from a default.
        val before = NetworkStatus(NetworkState.UNKNOWN, false, 0, "before")
        NetworkStateManager.instance.networkState.update(before)
        NetworkStateReceiver().onReceive(
            context, Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("", wifiConnected("office"))
        )
        // The broadcast carried connected Wi-Fi info, yet the stored status is still the marker,
        // so that action was ignored.
        assertEquals(before, NetworkStateManager.instance.networkState.value)
    }

    @Test
    fun wifiRadioStatesMapToListStates() {
        val receiver = NetworkStateReceiver()
        val holder = NetworkStateManager.instance.wifiStateHolder
        // Each radio constant is checked right after its own call, because the holder keeps only
        // the latest value.
        receiver.handleWifiState(WifiManager.WIFI_STATE_DISABLED)
        assertEquals(WifiState.TYPE_WIFI_DISABLED, holder.value)
        receiver.handleWifiState(WifiManager.WIFI_STATE_ENABLING)
        assertEquals(WifiState.TYPE_WIFI_ENABLING, holder.value)
        receiver.handleWifiState(WifiManager.WIFI_STATE_UNKNOWN)
        assertEquals(WifiState.TYPE_WIFI_UNKNOWN, holder.value)
    }
}
