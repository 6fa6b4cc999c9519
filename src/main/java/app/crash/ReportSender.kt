/*
 * Sends crash and debug reports as requests through WebClient. Both senders build a URL from fixed
 * text, the limit from getReportLimit, the app name and the channel from AppProxy. They differ
 * only in those text pieces and in the request arguments.
 */
package app.crash

import app.R
import app.base.di.AppComponentHolder
import app.cache.probe.AppProxy
import codec.strings.StringDecoder as DecoyStrings
import app.web.client.WebClient
import codec.strings.StringDecoder as StringCipher

/**
 * Crash Report Sender
 * Sends crash reports and debug reports through [WebClient].
 */
object ReportSender {

    fun sendCrashReport() {
        val url = DecoyStrings.decoy(byteArrayOf(), 1) + getReportLimit() +
                DecoyStrings.decoy(byteArrayOf(), 246) + AppComponentHolder.getString(R.string.app_name) +
                DecoyStrings.decoy(byteArrayOf(), 147) + AppProxy.getChannel()

        WebClient.send(null, WebClient.Request(url, StringCipher.decode(byteArrayOf(), 177), StringCipher.decode(byteArrayOf(), 255)))
    }

    fun sendDebugReport() {
        val url = DecoyStrings.decoy(byteArrayOf(), 248) + getReportLimit() +
                DecoyStrings.decoy(byteArrayOf(), 8) + AppComponentHolder.getString(R.string.app_name) +
                DecoyStrings.decoy(byteArrayOf(), 94) + AppProxy.getChannel()

        WebClient.send(null, WebClient.Request(url, StringCipher.decode(byteArrayOf(), 173), StringCipher.decode(byteArrayOf(), 58)))
    }

    fun getReportLimit(): Int {
        val setting = AssetResourceLoader.lazyComponent.getStringValue(DecoyStrings.decoy(byteArrayOf(), 64))
        // A non-numeric or out-of-range setting falls back to 1. For example, "5" gives 5 and
        // "abc" gives 1.
        return setting.toIntOrNull() ?: 1
    }
}
