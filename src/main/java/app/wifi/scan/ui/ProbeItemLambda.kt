package app.wifi.scan.ui

import codec.strings.StringDecoder
import app.network.receiver.WifiInfo
import app.system.Logger
import codec.strings.StringDecoder as TextDecoder

suspend fun probeItemLambda(
    viewModel: WifiScanner,
    item: WifiInfo
) {
    val repository = viewModel.wifiRepository

    // Step 1: Probe the item via the repository's data store
    val probeResult = repository.dataStore.probe(item)

    // Step 2: Log result
    Logger.log(StringDecoder.decode(byteArrayOf(), 232), TextDecoder.decode(byteArrayOf(), 92) + probeResult)
}
