package app.config.api.transform

import lib.base.common.core.storage.cache.RequestParams

/** Takes the value [OnlineConfigManager.fetchConfig] reads from the store; no line shows what it does with it. */
class DeviceInfoLambda : (RequestParams) -> Unit {
    override fun invoke(value: RequestParams) {
    }
}
