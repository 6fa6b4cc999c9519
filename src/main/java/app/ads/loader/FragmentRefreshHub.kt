package app.ads.loader

import app.ads.dialog.PageRefresher
import app.sync.throttle.SessionRefresher

/** The page ad loader's shared session ([refresher], refreshed after each page it launches) and the sessions' parts. */
class FragmentRefreshHub {

    class CardSettings : PageRefresher.RefreshSettings()

    class AdCardsBinding : PageRefresher.PageStore()

    class AdCacheEntry : PageRefresher.RefreshSettings()

    class DeviceReportPolicy : PageRefresher.PageStore()

    companion object {
        val refresher: SessionRefresher by lazy { FragmentSessionBase(FragmentRefreshHub) }
    }
}
