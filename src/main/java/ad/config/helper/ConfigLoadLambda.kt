/*
 * Loads ad positions from the stored ad config and wraps either the positions or the failure in a
 * result. It posts that result to the request cache and then starts loading.
 */
package ad.config.helper

import ad.loader.core.BaseDialogFragment as EventBus
import ad.slot.info.AdParamList as ADParamList
import codec.strings.StringDecoder
import app.home.menu.config.Resource as ApiResult
import app.sdk.config.core.store.ConfigStore

suspend fun loadConfig() {
    val result = try {
        ApiResult<ADParamList>(0,
            StringDecoder.decode(byteArrayOf(), 1),
            ConfigHelper.instance.loadPositions(ConfigStore.getInstance().adConfig))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        // Code 1 with the exception message marks a failure, and code 0 above marks a success.
        ApiResult<ADParamList>(1, e.message)
    }
    EventBus.getInstance().requestCache.postValue(result)
    // This runs after posting, whether or not the positions loaded.
    ConfigHelper.instance.startLoading()
}
