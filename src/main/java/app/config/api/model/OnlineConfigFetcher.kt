/*
 * Coroutine body that passes the given OnlineConfig, which may be null, to
 * SessionManager.updateSession.
 */
package app.config.api.model

import kotlinx.coroutines.CoroutineScope

class OnlineConfigFetcher(
    private val onlineConfig: OnlineConfig?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SessionManager.updateSession(onlineConfig)
    }
}
