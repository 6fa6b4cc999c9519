/*
 * Keeps one instance for the whole process. init fetches the WifiManager once; register needs init
 * to have run first, then adds one receiver for scan-result broadcasts that publishes the
 * manager's latest results to scanResults.
 */
package app.wifi.bean

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import app.ui.base.util.getAppContext

/** Listens for the results of Wi-Fi scans once location may be read, and keeps the latest. */
class ScanController private constructor() {

    val scanResults = MutableLiveData<List<ScanResult>>()

    private var wifiManager: WifiManager? = null

    private var receiver: BroadcastReceiver? = null

    fun init() {
        if (wifiManager == null) {
            wifiManager = getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
    }

    fun register() {
        val manager = wifiManager ?: return
        // A second call keeps the first receiver, so each broadcast is posted only once.
        if (receiver != null) return
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // postValue lets the broadcast's thread hand the results to observers on the main
                // thread.
                scanResults.postValue(manager.scanResults)
            }
        }
        getAppContext().registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    companion object {
        private val controller by lazy { ScanController() }

        @JvmStatic
        fun getInstance(): ScanController = controller
    }
}
