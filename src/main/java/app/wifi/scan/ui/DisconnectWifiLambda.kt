/*
 * When invoked as a suspend lambda, runs the repository data store's disconnect and logs the
 * returned result.
 */
package app.wifi.scan.ui

import app.system.Logger
import codec.strings.StringDecoder as ByteDecoder

class DisconnectWifiLambda(val viewModel: WifiScanner) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.wifiRepository.dataStore.disconnect()
        Logger.log(
            ByteDecoder.decode(byteArrayOf(), 7),
            ByteDecoder.decode(byteArrayOf(), 147) + result
        )
    }
}
