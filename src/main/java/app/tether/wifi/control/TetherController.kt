/*
 * Declares operations to apply a hotspot configuration, read tethering state and stop tethering.
 */
package app.tether.wifi.control

abstract class TetherController {
    abstract fun applyConfig(
        config: WifiHotspotHelper.ApConfig,
    ): WifiHotspotHelper.ApConfig
    abstract fun getTetherState(): Int
    abstract fun stopTethering()
}
