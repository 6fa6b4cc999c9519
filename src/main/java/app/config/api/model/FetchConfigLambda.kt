/*
 * Returns a suspend callback that ignores its argument, writes the current epoch milliseconds
 * under the update-time key, and waits for the write to finish.
 */
package app.config.api.model

import app.core.storage.CacheHolder.ProxyClient
import kotlinx.coroutines.rx3.await

fun fetchConfigLambda(): suspend (Any?) -> Unit = {
    ProxyClient.api()
        .putLong(
            OnlinePersistence.UPDATE_TIME_KEY,
            System.currentTimeMillis()
        )
        .await()
}
