package app.ad.log

import app.ad.storage.AdPrefs

/** The ad flow's log under the name the pre-install view model uses: the ad modules' one log. */
object SystemProperties2 {
    @JvmStatic
    fun instance(): AdPrefs.Log = AdPrefs.logger()
}
