/*
 * Wraps WifiManager calls from the app context and system intents for Wi-Fi settings. Most enable,
 * disable and scan calls turn exceptions into false. Network removal depends on findConfiguration
 * to map an SSID to a saved network id first.
 */
package app.device.util

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.provider.Settings
import app.ui.base.util.getAppContext

object WifiUtil {

    private val TAG = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 76)

    /**
     * Reads the adapter state from a freshly fetched WifiManager; an exception is reported as
     * disabled.
     */
    val isWifiEnabled2 get(): Boolean {
        val result: Boolean = try {
            wifiManager.isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        return result
    }

    /**
     * Returns the platform's answer, or false when the call throws, so false covers both refusal
     * and failure.
     */
    fun setWifiEnabled2(enabled: Boolean): Boolean {
        val result: Boolean = try {
            wifiManager.setWifiEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        return result
    }

    /**
     * Returns true only when a matching configuration exists, its removal succeeds and
     * saveConfiguration is called to persist it; each failure path logs a warning.
     */
    fun removeNetwork(ssid: String): Boolean {
        val targetConfiguration = findConfiguration(ssid)
        if (targetConfiguration != null) {
            val networkId = targetConfiguration.networkId
            val wifiManager = wifiManager
            val result = wifiManager.removeNetwork(networkId) // 删除网络配置
            if (result) {
                wifiManager.saveConfiguration()
                return true
            } else {
                LogUtils.logWarning(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 40),
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 247)
                )
            }
        } else {
            LogUtils.logWarning(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 242),
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 118) + ssid
            )
        }
        return false
    }

    /**
     * Returns the first saved configuration whose quoted SSID matches, or null when none matches
     * or the configured list is null.
     */
    @SuppressLint("MissingPermission")
    fun findConfiguration(ssid: String): WifiConfiguration? {
        val targetConfiguration: WifiConfiguration?
        // 引号用于格式化SSID，以确保与WifiConfiguration中的SSID格式相匹配
        val processedSSID = "\"$ssid\""
        val wifiManager = wifiManager
        val wifiConfigurationList = wifiManager.configuredNetworks

        // 查找特定SSID对应的网络配置
        targetConfiguration =
            wifiConfigurationList?.find { configuration -> configuration.SSID == processedSSID }

        return targetConfiguration
    }

    val wifiManager get(): WifiManager {
        return getAppContext().getSystemService(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 74)
        ) as WifiManager
    }

    /**
     * The new-task flag is needed because the activity is started from the application context,
     * not an activity.
     */
    fun startActionActivity() {
        val intent = Intent(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 215))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getAppContext().startActivity(intent)
    }

    fun isWifiEnabled(): Boolean = isWifiEnabled2

    /** Asks the system for a new scan; false when it refuses. */
    fun startScan(): Boolean {
        // Exceptions are reported as a refused scan.
        return try {
            wifiManager.startScan()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getAppContext().startActivity(intent)
    }
}
