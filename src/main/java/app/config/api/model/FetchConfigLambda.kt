package app.config.api.model

import app.proxy.store.CacheHolder.ProxyClient
import o00o00.oooO0oO.oooO0oO.ooOooOO0.oo0oo0o0

fun fetchConfigLambda(): suspend (Any?) -> Unit = {
    ProxyClient.api()
        .putLong(
            OnlinePersistence.UPDATE_TIME_KEY,
            System.currentTimeMillis()
        )
        .oo0oo0o0()
}
