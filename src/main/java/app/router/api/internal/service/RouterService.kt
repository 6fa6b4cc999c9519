/*
 * Declares what the module offers through its route: its version and whether it is available, a
 * session id that may be null, listener registration, wallpaper setup, flushing, its state record
 * and intent dispatch.
 */
package app.router.api.internal.service

import android.content.Context
import android.content.Intent

/** What the live-wallpaper / system-event module offers the app through its route. */
interface RouterService {
    fun getVersion(): String
    fun isAvailable(): Boolean
    /**
     * Null when there is no open session.
     */
    fun getSessionId(): String?
    fun registerReceivers()
    fun addListener(context: RouterListener)
    fun removeListener(context: RouterListener)
    fun setLiveWallpaper(context: Context)
    fun flush()
    fun getConfig(): RouterConfig
    fun dispatchIntent(context: Context, intent: Intent)
    fun dispatchIntentSilently(context: Context, intent: Intent)
}
