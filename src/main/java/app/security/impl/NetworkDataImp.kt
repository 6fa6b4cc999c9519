/*
 * Implements NetworkDataSource over the shared NetworkStateManager instance. getWifiInfoList scans
 * on the IO dispatcher, orders results strongest first with WifiLevelComparator and turns each
 * distinct SSID into a WifiInfo. fetchConnectInfo passes straight through to loadConnectInfo.
 */
package app.security.impl

import codec.strings.StringDecoder as ByteDecoder
import app.security.api.NetworkDataSource
import app.network.receiver.WifiInfo
import app.shell.Logger
import app.network.receiver.NetworkStateManager as AdTmplImageTextBinding
import codec.strings.StringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NetworkDataImp : NetworkDataSource {
    override suspend fun getWifiInfoList(): List<WifiInfo>? {
        val networkManager = AdTmplImageTextBinding.instance
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 125), ByteDecoder.decode(byteArrayOf(), 23))
        // The scan runs on Dispatchers.IO, off the caller's thread; a null scan result makes the
        // method return null rather than an empty list.
        val list = withContext(Dispatchers.IO) {
            networkManager.wifiScanAndGetScanResults()
        }
        if (list != null) {
            val result: MutableList<WifiInfo> = ArrayList()
            val hashSet = HashSet<String>()
            // Strongest signal first, so only the strongest entry of each non-empty SSID is kept
            for (scanResult in list.sortedWith(WifiLevelComparator())) {
                val ssid = scanResult.SSID
                // Null, empty and already seen SSIDs are dropped, e.g. A at -40, B at -70, A at
                // -60 yields A(-40), B(-70).
                val canBeReadAble = if (ssid != null) {
                    ssid.length > 0 && !hashSet.contains(scanResult.SSID)
                } else {
                    false
                }
                hashSet.add(scanResult.SSID)
                if (canBeReadAble) {
                    // Every entry gets secured and hidden set to false, whatever the capabilities
                    // string holds.
                    result.add(
                        WifiInfo(
                            scanResult.SSID, scanResult.BSSID, scanResult.level,
                            secured = false, hidden = false, capabilities = scanResult.capabilities
                        )
                    )
                }
            }
            return result
        }
        return null
    }

    override suspend fun fetchConnectInfo(): ConnectInfo {
        return AdTmplImageTextBinding.instance.loadConnectInfo()
    }
}
