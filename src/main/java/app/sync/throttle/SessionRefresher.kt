package app.sync.throttle

import app.ads.dialog.PageRefresher
import app.refresh.Refreshable
import sdk.logging.ErrorLogger

/**
 * A page's ad session as its fragment is handed it: each kind names its settings, logger and store (their values are
 * hidden in the first commit). [target] is what the session is kept for (a page's route, or the pages' hub).
 */
abstract class SessionRefresher(val target: Any) : Refreshable {
    val settings: PageRefresher.RefreshSettings by lazy { createSettings() }
    val logger: ErrorLogger.Logger by lazy { createLogger() }
    val store: PageRefresher.PageStore by lazy { createStore() }

    /** When the session was last refreshed (0: not yet), and whether that refresh was forced. */
    var lastRefresh = 0L
        private set
    var lastForced = false
        private set

    abstract fun createSettings(): PageRefresher.RefreshSettings

    abstract fun createLogger(): ErrorLogger.Logger

    abstract fun createStore(): PageRefresher.PageStore

    override fun refresh() = refresh(true)

    fun refresh(force: Boolean) {
        lastRefresh = System.currentTimeMillis()
        lastForced = force
    }
}
