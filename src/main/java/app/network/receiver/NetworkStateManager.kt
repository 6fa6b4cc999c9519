package app.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.security.impl.NetworkDataImp
import app.ui.base.util.getAppContext
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Holds the device's network state as the broadcasts report it: link state, Wi-Fi radio state, connection. */
class NetworkStateManager private constructor() {

    /** A state that is set from any thread and watched without a lifecycle. */
    class StateHolder<T> : MutableLiveData<T>() {
        fun update(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }

        fun addObserver(observer: Observer<in T>) = observeForever(observer)
    }

    /** What the device is connected to; [getConnectInfo] reads it from the system. */
    class ConnectMonitor : LiveData<ConnectInfo>() {
        fun getConnectInfo(): ConnectInfo {
            val context = getAppContext()
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            val info = cm.activeNetworkInfo
            @Suppress("DEPRECATION")
            return when {
                info == null || !info.isConnected -> ConnectInfo(ConnectInfo.NetworkType.NOT_CONNECTED)
                info.type == ConnectivityManager.TYPE_WIFI -> {
                    val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val ip = wm.connectionInfo?.ipAddress ?: 0
                    ConnectInfo(
                        ConnectInfo.NetworkType.WIFI, wm.connectionInfo?.ssid?.removeSurrounding("\""),
                        if (ip == 0) "" else (0..3).joinToString(".") { ((ip shr (8 * it)) and 0xff).toString() }
                    )
                }
                else -> ConnectInfo(ConnectInfo.NetworkType.MOBILE)
            }
        }

        fun refresh() {
            val info = getConnectInfo()
            if (info != value) {
                if (Looper.myLooper() == Looper.getMainLooper()) setValue(info) else postValue(info)
            }
        }
    }

    val networkState = StateHolder<NetworkStatus>()
    val stateLiveData get() = networkState
    val wifiStateHolder = StateHolder<WifiState>()
    val connectInfo = ConnectMonitor()

    /** The networks the last scan found (the strongest entry of each name), set by [refresh]. */
    val scanResults = StateHolder<List<WifiInfo>>()

    private var connectivityReceiver: BroadcastReceiver? = null

    /** Reads the connection again each time the device's connectivity changes. */
    @Suppress("DEPRECATION")
    fun startListening() {
        if (connectivityReceiver != null) return
        connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = connectInfo.refresh()
        }
        getAppContext().registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** Reads the connection again and scans for the networks around. */
    fun refresh() {
        connectInfo.refresh()
        MainScope().launch { scanResults.update(NetworkDataImp().getWifiInfoList().orEmpty()) }
    }

    fun updateNetworkState(state: com.vellafen.sceneslib.manager.network.NetworkState, wifi: Boolean, code: Int, label: String) {
        networkState.update(NetworkStatus(state, wifi, code, label))
    }

    /** Asks the radio for a new scan and hands back the results it holds. */
    @Suppress("DEPRECATION")
    fun wifiScanAndGetScanResults(): List<ScanResult>? {
        val wm = getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wm.startScan()
        return wm.scanResults
    }

    fun loadConnectInfo(): ConnectInfo = connectInfo.getConnectInfo()

    /** The Wi-Fi the device is joined to (empty name when none), with its scan entry's capabilities. */
    @Suppress("DEPRECATION")
    fun getWifiInfo(): WifiInfo {
        val wm = getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wm.connectionInfo
        val scan = wm.scanResults?.firstOrNull { it.BSSID == info?.bssid }
        return WifiInfo(
            info?.ssid?.removeSurrounding("\"") ?: "", info?.bssid ?: "", info?.rssi ?: 0,
            secured = false, hidden = info?.hiddenSSID ?: false, capabilities = scan?.capabilities ?: ""
        )
    }

    fun checkConnectivity() = connectInfo.refresh()

    fun onConnected() = connectInfo.refresh()

    companion object {
        val instance: NetworkStateManager by lazy { NetworkStateManager() }

        @JvmName("monitor")
        fun getInstance() = instance
    }
}
