package ad.config.helper

import ad.loader.core.EventBus
import ad.slot.info.ADParamList
import codec.strings.StringDecoder
import app.home.menu.config.ApiResult
import app.sdk.config.core.store.ConfigStore

suspend fun loadConfig() {
    val result = try {
        ApiResult<ADParamList>(0,
            StringDecoder.decode(byteArrayOf(), 1),
            ConfigHelper.instance.loadPositions(ConfigStore.getInstance().adConfig))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        ApiResult<ADParamList>(1, e.message)
    }
    EventBus.getInstance().configResult.post(result)
    ConfigHelper.instance.startLoading()
}
