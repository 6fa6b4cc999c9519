/*
 * Callback for a config request. A config with any content starts onConfigReady in a new coroutine
 * and calls processValidConfig. Otherwise it stamps the refresh time and hands the ref to
 * processInvalidConfig asynchronously.
 */
package app.config.api.model

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SessionCallback(
    private val ref: Ref.ObjectRef<*>
) : (OnlineConfig?) -> Unit {

    /**
     * 请求返回后的回调处理。
     *
     * @param config 拉取到的配置，可能为空。
     */
    override fun invoke(config: OnlineConfig?) {
        // 检查配置是否有效
        if (config != null && config.hasAnyConfig()) {
            GlobalScope.launch { SessionManager.onConfigReady() }
            // Called without waiting for the coroutine launched above, so the two may run
            // concurrently.
            SessionManager.processValidConfig(config)
        } else {
            // 记录本次刷新时间后再处理无效配置
            SessionManager.lastRefreshTime = System.currentTimeMillis()
            GlobalScope.launch { SessionManager.processInvalidConfig(ref) }
        }
    }

}
