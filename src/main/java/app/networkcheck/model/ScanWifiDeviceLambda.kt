/*
 * Scans from the current connection's IP through the repository. A fresh copy of the found items
 * is posted to sceneList as each item arrives. The run is then padded to a minimum duration before
 * the boolean result is reported.
 */
package app.networkcheck.model

import android.util.Log
import app.model.ParcelablePair
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo

suspend fun scanWifiDevice(viewModel: NetworkCheckViewModel, onResult: (Boolean) -> Unit) {
    val connectInfo = viewModel.connectInfo.value?.data as ConnectInfo?
    val ip = connectInfo?.ipAddress
    // A null connection info or a null or empty IP reports false at once and leaves sceneList
    // unchanged.
    if (ip.isNullOrEmpty()) {
        onResult(false)
        return
    }

    // Despite its name, this holds wall-clock milliseconds, so it matches elapsedMs.
    val startTsNs = System.currentTimeMillis()
    val resultList = ArrayList<ParcelablePair>()

    val result = viewModel.repository.lazyValue.value.verifyResource(ip) { pairItem ->
        Log.i(TextDecoder.decode(byteArrayOf(), 192), TextDecoder.decode(byteArrayOf(), 4) + pairItem)
        resultList.add(pairItem)
        // A copy is posted so observers never get the list that is still being appended to.
        viewModel.sceneList.postValue(ArrayList(resultList))
    }

    // The scan is stretched to last at least 8 seconds in total
    val elapsedMs = System.currentTimeMillis() - startTsNs
    val minAdWaitMs = 8000L
    // A scan taking 3000 ms waits a further 5000 ms, and one taking 9000 ms gives a negative value
    // and waits not at all.
    val delayMs = minAdWaitMs - elapsedMs
    if (delayMs > 0) {
        viewModel.waitAdLoadEnd(delayMs)
    }
    onResult(result)
}
