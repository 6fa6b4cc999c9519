/*
 * Turns off hotspot sharing through the repository, then sets Wi-Fi to the requested state,
 * returning false at the first step that fails.
 */
package app.wifi.data

import app.device.util.WifiUtil

class SetWifiAbleContinuation(
    private val enable: Boolean,
    private val repository: WifiRepository,
) {
    suspend fun execute(): Boolean {
        // This runs first, so the Wi-Fi switch is never attempted while the hotspot shutdown has
        // failed.
        val hotSharingOff = repository.closeHotSharing()
        if(!hotSharingOff) {
            return false
        }
        val wifiSet = WifiUtil.setWifiEnabled2(enable)
        if(!wifiSet) {
            return false
        }
        return true
    }
}
