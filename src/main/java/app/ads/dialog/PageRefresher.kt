package app.ads.dialog

import android.content.SharedPreferences

/** A refreshed resource: how often it may refresh, where it is fetched from, and the prefs it keeps its state in. */
class PageRefresher(
    val settings: BaseRefreshSettings,
    val store: BaseUrlConfig,
    val prefs: SharedPreferences
) {

    abstract class BaseRefreshSettings {
        abstract fun getMaxPages(): Int
        abstract fun getKey(): String
        abstract fun getInterval(): Long
    }

    abstract class BaseUrlConfig {
        abstract fun host(): String
        abstract fun path(): String
        abstract fun backupHost(): String
        abstract fun backupPath(): String

        // The address names the resource; its records are kept under it.
        fun getKey(): String = host() + path()
    }

    /** A page session's settings and store (app.sync.throttle.SessionRefresher); no line reads a member of them. */
    abstract class RefreshSettings

    abstract class PageStore
}
