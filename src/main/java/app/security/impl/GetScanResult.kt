/*
 * Returns the scan list held by WifiUtil's WifiManager; nothing in it suspends despite the suspend
 * modifier.
 */
package app.security.impl

import android.net.wifi.ScanResult
import app.device.util.WifiUtil

/**
 * 扫描结果获取。
 * 通过 WifiManager.getScanResults() 获取附近 WiFi 扫描结果，出错时返回 null。
 */
class GetScanResult {
    suspend fun getScanResult(): List<ScanResult>? {
        return try {
            WifiUtil.wifiManager.scanResults
        } catch (e: Exception) {
            e.printStackTrace()
            // Callers must tell this null apart from an empty list.
            null
        }
    }

}
