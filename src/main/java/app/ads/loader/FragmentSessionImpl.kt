/*
 * Gives SessionRefresher settings from FragmentRefreshHub.AdCacheEntry, a logger named by a
 * decoded string, and a store from FragmentRefreshHub.DeviceReportPolicy. FragmentLoadCoroutine
 * makes a new instance on every run.
 */
package app.ads.loader

import app.sync.throttle.SessionRefresher
import app.ads.dialog.PageRefresher
import sdk.logging.ErrorLogger as Logs
import codec.strings.StringDecoder as TextCipher

class FragmentSessionImpl(value : Any) : SessionRefresher(value) {
    override fun createSettings(): PageRefresher.RefreshSettings {
        return FragmentRefreshHub.AdCacheEntry()
    }

    override fun createLogger(): Logs.Logger {
        return Logs.logger(TextCipher.decode(byteArrayOf(), 142))
    }

    override fun createStore(): PageRefresher.PageStore {
        return FragmentRefreshHub.DeviceReportPolicy()
    }
}
