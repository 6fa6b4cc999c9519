/*
 * Exposes the app id of a shared AdSettings to callers.
 */
package app.ads.config

class AppIdReader(@JvmField val settings: AdSettings) {
    fun getAppIdOrEmpty(): String = settings.appId ?: ""
}
