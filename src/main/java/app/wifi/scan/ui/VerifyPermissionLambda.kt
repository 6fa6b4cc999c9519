package app.wifi.scan.ui

import codec.strings.StringDecoder
import app.ui.toast.ToastUtil
import app.wifi.data.SetWifiAbleContinuation
import o00o00.oooO0oO.oooO0oO.ooOooOO0.oooO0oO
import oo000oO.oooO0oO.oo0o00o.oOOoOoo_2

/**
 * Asks the repository to enable Wi-Fi and shows a toast when that fails.
 */
suspend fun verifyPermissionLambda(
    viewModel: WifiScanner
) {
    val repository = viewModel.wifiRepository
    val result = oooO0oO.o00O00o(oOOoOoo_2.oOOOo0O, SetWifiAbleContinuation(repository, true, null))

    if (!result) {
        ToastUtil.showToast(StringDecoder.decode(byteArrayOf(), 67))
    }
}
