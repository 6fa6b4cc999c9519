/*
 * Wraps hotspot and Wi-Fi control. closeHotSharing stops tethering, then polls WifiHotspotHelper
 * until wifiState reads 0. disconnect and refresh run their WifiManager calls on the IO
 * dispatcher.
 */
package app.wifi.data

import android.os.Build
import android.provider.Settings
import app.base.di.AppComponentHolder
import codec.strings.StringDecoder as StringCodec
import app.system.Logger
import app.tether.wifi.control.WifiHotspotHelper
import app.wifi.network.store.local.prefs.WifiDataStore
import codec.strings.StringDecoder
import app.device.util.WifiUtil
import app.network.receiver.WifiInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class WifiRepository {
    val dataStore = WifiDataStore.getInstance()

    /**
     * 关闭热点分享，返回是否成功
     */
    suspend fun closeHotSharing(): Boolean {
        val instance = WifiHotspotHelper
        // If wifiState already reads 0, this reports success without checking permissions or
        // touching tethering.
        if (instance.wifiState == 0) {
            return true
        }

        // From API 23 the write-settings permission is checked first; without it the call logs,
        // fails early and leaves tethering running.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(AppComponentHolder.baseAppComponent.appContext())) {
            Logger.log(
                StringCodec.decode(byteArrayOf(), 165),
                StringDecoder.decode(byteArrayOf(), 139)
            )
            return false
        }
        instance.logger.log(StringCodec.decode(byteArrayOf(), 148))
        instance.getApController().stopTethering()
        // 每 100ms 检查一次热点状态，最多等待 3 秒
        return withTimeoutOrNull(3000) {
            // The 3000 ms timeout cancels this after about 30 polls of 100 ms, so 1000 is only an
            // upper bound; a timeout yields null, which the elvis maps to false.
            repeat(1000) {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), 12),
                    StringCodec.decode(byteArrayOf(), 226) + instance.wifiState
                )
                if (instance.wifiState == 0) {
                    return@withTimeoutOrNull true
                }
                delay(100)
            }
            // This is reached only if all 1000 polls finish, which takes over 100 s, so in
            // practice the timeout's null becomes the false result.
            return@withTimeoutOrNull false
        } ?: false
    }

    /** Leaves the current Wi-Fi network; false when the system refuses. */
    suspend fun disconnect(wifi: WifiInfo): Boolean = withContext(Dispatchers.IO) {
        // The result is WifiManager.disconnect's own boolean, computed off the caller's thread.
        WifiUtil.wifiManager.disconnect()
    }

    /** Asks for a new scan of the networks around. */
    suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        WifiUtil.startScan()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 253)
        }
    }
}
