/*
 * Asks the shared WifiManager to start a scan, and returns false if that throws.
 */
package app.security.impl

import app.device.util.WifiUtil

suspend fun wifiScanLambda(): Boolean {
    return try {
        WifiUtil.wifiManager.startScan()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
