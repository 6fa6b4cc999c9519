package app.wifi.scan.ui

import codec.strings.StringDecoder
import app.network.receiver.WifiInfo
import app.security.impl.ReportFishing
import app.system.Logger
import app.ui.toast.ToastUtil
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import codec.strings.StringDecoder as TextDecoder

suspend fun reportResultLambda(
    viewModel: WifiScanner,
    item: WifiInfo
) {
    // Step 1: Run the report block on its dispatcher and await result
    val reportResult = withContext(Dispatchers.IO) { ReportFishing().reportFishing() }

    // Step 2: Log the result
    Logger.log(TextDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 166) + reportResult)

    // Step 3: Show toast based on result
    if (reportResult) {
        ToastUtil.showToast(StringDecoder.decode(byteArrayOf(), 181))
    } else {
        ToastUtil.showToast(TextDecoder.decode(byteArrayOf(), 187))
    }
}
