package app.wifi.scan.ui

import app.device.util.WifiUtil
import app.network.receiver.WifiInfo
import app.wifi.data.WifiInfoComparator
import com.vellafen.sceneslib.manager.network.ConnectInfo

/**
 * Marks the connected and saved entries of the list, sorts it and posts it to the view model.
 */
suspend fun connectWifiLambda(
    viewModel: WifiScanner,
    currentList: List<WifiInfo>?,
    connectInfo: ConnectInfo?,
) {
    val modifiedList = if (currentList != null && connectInfo != null) {
        val updatedList = currentList.map { wifi ->
            wifi.apply {
                this.connected = this.ssid == connectInfo.ssid
                this.secured = WifiUtil.findConfiguration(this.ssid) != null
            }
        }
        updatedList.sortedWith(WifiInfoComparator)
    } else {
        currentList
    }

    viewModel.postScanResults(modifiedList)
}
