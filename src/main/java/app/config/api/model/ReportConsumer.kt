/*
 * Rx consumer for an OnlineConfig. When the cache marker is present, it first stores the config's
 * params in preferences. On every call it then sends the whole config to the API's saveConfig.
 */
package app.config.api.model

import codec.strings.StringDecoder as StringCodec
import app.cache.probe.CacheMarker
import app.data.remote.api.core.service.ApiProvider
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy

internal object ReportConsumer : Consumer<OnlineConfig> {
    override fun accept(cfg: OnlineConfig) {
        if (CacheMarker.instance.hasMarker()) {
            SessionManager.getPreferences().put(cfg.getParams().toString())
        }
        val api = ApiProvider.api()
        val key = StringCodec.decode(byteArrayOf(), 74)
        api.saveConfig(key, cfg).subscribeBy(onSuccess = { })
    }
}
