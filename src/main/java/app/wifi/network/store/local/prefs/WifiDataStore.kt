package app.wifi.network.store.local.prefs

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.network.receiver.WifiInfo
import app.network.receiver.NetworkStateManager
import app.ui.base.util.getAppContext
import app.device.util.WifiUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** The Wi-Fi data source shared by every repository. */
class WifiDataStore private constructor() {

    /** The connection now; on Wi-Fi also this device's address and MAC and the gateway's address. */
    @Suppress("DEPRECATION")
    fun getConnectInfo(): ConnectInfo {
        val info = NetworkStateManager.ConnectMonitor().getConnectInfo()
        if (info.networkType != ConnectInfo.NetworkType.WIFI) return info
        val wm = getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return info.copy(
            ipAddress = address(wm.connectionInfo?.ipAddress ?: 0),
            gateway = address(wm.dhcpInfo?.gateway ?: 0),
            macAddress = wm.connectionInfo?.macAddress.orEmpty(),
        )
    }

    /** Asks the platform to join the network, open when there is no password; false when it refuses. */
    @Suppress("DEPRECATION")
    fun verifyConnect(wifi: WifiInfo, password: String): Boolean {
        val wm = getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val config = WifiConfiguration().apply {
            SSID = "\"${wifi.ssid}\""
            if (password.isEmpty()) allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            else preSharedKey = "\"$password\""
        }
        val id = wm.addNetwork(config)
        return id != -1 && wm.enableNetwork(id, true)
    }

    /** Leaves the current network; false when the platform refuses. */
    @Suppress("DEPRECATION")
    fun disconnect(): Boolean =
        (getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).disconnect()

    /** Whether the platform still keeps a saved configuration for the network (a reading: no line shows more). */
    fun probe(item: WifiInfo): Boolean = WifiUtil.findConfiguration(item.ssid) != null

    // the platform keeps IPv4 addresses as little-endian ints
    private fun address(value: Int) =
        (0 until 4).joinToString(".") { ((value shr (it * 8)) and 0xFF).toString() }

    companion object {
        private val store by lazy { WifiDataStore() }

        @JvmStatic
        fun getInstance(): WifiDataStore = store
    }
}
