/*
 * Holds the state of a network check screen: a scene list, the current connection result and a
 * flag for whether an ad has finished loading. On construction it reads the connection info once.
 * On Wi-Fi it publishes a Resource with code 0 and the info. Otherwise it publishes code 1 with
 * only a message. waitAdLoadEnd only watches the flag, which other code has to set.
 */
package app.networkcheck.model

import androidx.lifecycle.MutableLiveData
import app.core.recycler.BaseViewModel
import app.model.ParcelablePair
import app.network.receiver.NetworkStateManager
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder
import app.home.menu.config.Resource
import com.vellafen.sceneslib.manager.network.ConnectInfo
import data.security.NetworkHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class NetworkCheckViewModel(@JvmField val repository: NetworkHolder) : BaseViewModel() {

    @JvmField
    val sceneList = MutableLiveData<List<ParcelablePair>>()
    @JvmField
    val connectInfo = MutableLiveData<Resource<ConnectInfo>>()
    @JvmField
    var adLoaded = false

    /**
     * Polls adLoaded every 100 ms until it is true or timeout ms pass; on timeout
     * withTimeoutOrNull yields null, which maps to false. For example, timeout 500 with the flag
     * never set returns false after about 500 ms.
     */
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        return withTimeoutOrNull(timeout) {
            while (!adLoaded) {
                delay(100)
            }
            true
        } ?: false
    }

    init {
        val info = NetworkStateManager.instance.loadConnectInfo()
        // A missing info and a non-Wi-Fi connection both publish code 1, and only the Wi-Fi branch
        // carries the info object.
        if (info != null) {
            if (info.networkType == ConnectInfo.NetworkType.WIFI) {
                // setValue must run on the main thread, so this view model has to be created
                // there.
                connectInfo.setValue(
                    Resource(
                        0,
                        TextDecoder.decode(byteArrayOf(), 1),
                        info
                    )
                )
            } else {
                connectInfo.setValue(Resource(1, StringDecoder.decode(byteArrayOf(), 33)))
            }
        } else {
            connectInfo.setValue(Resource(1, StringDecoder.decode(byteArrayOf(), 45)))
        }
    }

    companion object {
        init {
            // decoded once when the class is loaded; the result is not kept
            TextDecoder.decode(byteArrayOf(), 9)
        }
    }
}
