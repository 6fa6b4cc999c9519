package app.ad.report

import app.ad.storage.AdPrefs

/** Records a link the flow opened: whether it came from an ad, which browser, the link's type and whether the page was in front. */
object UrlOpenReporter {
    @JvmStatic
    fun report(notAd: Boolean, browser: String, url: String, type: String, engage: String) {
        AdPrefs.logger().log("$notAd $browser $url $type $engage")
    }
}
