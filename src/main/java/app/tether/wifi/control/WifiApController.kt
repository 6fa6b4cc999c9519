/*
 * Controls the access point through reflective calls on the system WifiManager, serving as a
 * TetherController. applyConfig converts an ApConfig to a WifiConfiguration, shuts Wi-Fi and
 * tethering off first when getTetherState reports 1, then invokes a decoded method taking a
 * configuration and true. stopTethering invokes one of the same signature with null and false.
 * Failures are logged, never thrown.
 */
package app.tether.wifi.control

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.base.di.AppComponentHolder

open class WifiApController : TetherController() {

    val wifiManager: WifiManager by lazy {
        context.getSystemService(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 237)) as WifiManager
    }

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    override fun applyConfig(apConfig: WifiHotspotHelper.ApConfig): WifiHotspotHelper.ApConfig {
        // The password is kept out of the log; only the SSID and a masked placeholder are written.
        WifiHotspotHelper.logger.log(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 121) + apConfig.ssid + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 165) + "****" + "}")
        val wifiConfig = apConfig.toWifiConfiguration()
        try {
            if (getTetherState() == 1) {
                WifiHotspotHelper.disableWifi()
                stopTethering()
            }
            val method = wifiManager.javaClass.getMethod(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 66), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
            method.invoke(wifiManager, wifiConfig, true)
        } catch (e: Exception) {
            WifiHotspotHelper.logger.logException(e, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 119))
        }
        return apConfig
    }

    /**
     * Maps the reflective boolean to 1 for tethered and 0 otherwise; any failure, including a
     * missing method, also yields 0, so callers cannot tell an error from an idle access point.
     */
    override fun getTetherState(): Int = try {
        val method = wifiManager.javaClass.getDeclaredMethod(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 254))
        method.isAccessible = true
        val tethered = method.invoke(wifiManager) as Boolean
        if (tethered) 1 else 0
    } catch (e: Throwable) {
        0
    }

    override fun stopTethering() {
        WifiHotspotHelper.logger.log(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 194))
        try {
            val method = wifiManager.javaClass.getMethod(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 27), WifiConfiguration::class.java, java.lang.Boolean.TYPE)
            method.invoke(wifiManager, null, false)
        } catch (e: Exception) {
            WifiHotspotHelper.logger.logException(e, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 126))
        }
    }
}
