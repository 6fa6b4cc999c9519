package app.wifi.scan.ui

import codec.strings.StringDecoder
import app.network.receiver.WifiInfo
import app.security.impl.ReportFishing
import app.system.Logger
import app.ui.toast.ToastUtil
import o00o00.oooO0oO.oooO0oO.ooOooOO0.oooO0oO
import oo000oO.oooO0oO.O0000OO0
import codec.strings.StringDecoder as TextDecoder

suspend fun reportResultLambda(
    viewModel: WifiScanner,
    item: WifiInfo
) {
    // Step 1: Run the report block on its dispatcher and await result
    val reportResult = oooO0oO.o00O00o(O0000OO0.o00o0O0, ReportFishing(null))

    // Step 2: Log the result
    Logger.log(TextDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 166) + reportResult)

    // Step 3: Show toast based on result
    if (reportResult) {
        ToastUtil.showToast(StringDecoder.decode(byteArrayOf(), 181))
    } else {
        ToastUtil.showToast(TextDecoder.decode(byteArrayOf(), 187))
    }
}
