/*
 * Rx Action that clears the session's stored current request when run.
 */
package app.config.api.model

import io.reactivex.rxjava3.functions.Action

object ClearStateRunnable : Action {
    override fun run() {
        // 清空 SessionManager 中保存的引用
        SessionManager.currentRequest = null
    }
}
