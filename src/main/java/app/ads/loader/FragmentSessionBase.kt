/*
 * Gives SessionRefresher its three parts: settings from FragmentRefreshHub.CardSettings, a logger
 * named by a decoded string, and a store from FragmentRefreshHub.AdCardsBinding. Each hook builds
 * a new object on every call.
 */
package app.ads.loader

import app.sync.throttle.SessionRefresher
import app.ads.dialog.PageRefresher
import sdk.logging.ErrorLogger as Logs
import codec.strings.StringDecoder as TextCipher

class FragmentSessionBase(br : Any) : SessionRefresher(br) {
    override fun createSettings(): PageRefresher.RefreshSettings {
        return FragmentRefreshHub.CardSettings()
    }

    override fun createLogger(): Logs.Logger {
        return Logs.logger(TextCipher.decode(byteArrayOf(), 30))
    }

    override fun createStore(): PageRefresher.PageStore {
        return FragmentRefreshHub.AdCardsBinding()
    }
}
