package app.wifi.scan.ui

import codec.strings.StringDecoder
import app.ui.toast.ToastUtil
import app.wifi.data.SetWifiAbleContinuation
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Asks the repository to enable Wi-Fi and shows a toast when that fails.
 */
suspend fun verifyPermissionLambda(
    viewModel: WifiScanner
) {
    val repository = viewModel.wifiRepository
    val result = withContext(Dispatchers.Main) { SetWifiAbleContinuation(true, repository).execute() }

    if (!result) {
        ToastUtil.showToast(StringDecoder.decode(byteArrayOf(), 67))
    }
}
