/*
 * Checks whether the current network is Wi-Fi with the expected SSID and logs both SSIDs. It then
 * shows a toast and moves the dialog to state 2 on a match or 4 otherwise, and ends through
 * connectFinish with the matching result.
 */
package app.wifi.connecting

import codec.strings.StringDecoder as ByteDecoder
import app.network.receiver.WifiInfo
import app.system.Logger
import app.ui.toast.ToastUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo
import codec.strings.StringDecoder

class VerifyConnectWifiContinuation(
    private val viewModel: ConnectingViewModel,
    private val dialog: WifiInfo,
    private val dialogHost: ConnectingDialogFragment
) {
    suspend operator fun invoke() {
            val info = viewModel.repository.dataStore.getConnectInfo()
            val ssid = dialog.ssid
        Logger.log(
            ByteDecoder.decode(byteArrayOf(), 60),
            "${StringDecoder.decode(
                byteArrayOf(), 24
            )}${info.ssid}${ByteDecoder.decode(byteArrayOf(), 141)}$ssid"
        )
            // The SSIDs must be exactly equal, and a matching SSID on a non-Wi-Fi network type
            // still counts as failure.
            if (info.networkType == ConnectInfo.NetworkType.WIFI && info.ssid == ssid) {
                ToastUtil.showToast(ByteDecoder.decode(byteArrayOf(), 5))
                dialogHost.updateState(2)
                viewModel.connectFinish(dialogHost, true)
            } else {
                ToastUtil.showToast(ByteDecoder.decode(byteArrayOf(), 245))
                dialogHost.updateState(4)
                viewModel.connectFinish(dialogHost, false)
            }

    }
}
