/*
 * Persists a fetched config in three ordered steps: it stores a string built from the novel
 * config, records the fetch time through the API, and then initialises OnlinePersistence with the
 * novel config.
 */
package app.config.api.model

import app.data.remote.api.core.service.ApiProvider
import codec.strings.StringDecoder as StringCipher
import kotlinx.coroutines.rx2.await

/**
 * 记录配置、写入拉取时间，再交给 [OnlinePersistence]
 */
internal suspend fun configFetchCoroutine(it: ConfigPayload) {
    SessionManager.getPreferences().put("${StringCipher.decrypt(byteArrayOf(), 16)}${it.getNovelConfig()})")

    // 记录上一次拉取配置的时间
    ApiProvider.api().saveTime(OnlinePersistence.KEY_LAST_FETCH_TIME, System.currentTimeMillis()).await()

    // Runs only after saveTime completes, because await suspends until then.
    OnlinePersistence.init(it.getNovelConfig())
}
