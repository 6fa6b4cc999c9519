/*
 * Receives WebView download requests, drops any with no URL or no positive length, and hands only
 * the URL to an IDownloader looked up through DownloaderProvider. Each outcome is logged.
 */
package app.web.client

import android.webkit.DownloadListener
import codec.strings.StringDecoder as TextDecoder
import sdk.logging.ErrorLogger
import com.tz.gg.pipe.web.IDownloader
import codec.strings.StringDecoder as StringCodec
import kit.core.util.CoroutineLaunchers.CoroutineHelpers as Lazies

class DownloadHandler : DownloadListener {

    /**
     * Reading value resolves the downloader through DownloaderProvider. It is null when no route
     * yields one.
     */
    val downloaderHolder: Lazy<IDownloader?> =
        Lazies.create(DownloaderProvider)

    override fun onDownloadStart(
        url: String?, userAgent: String?,
        contentDisposition: String?, mimetype: String?, contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            ErrorLogger.warn(StringCodec.decode(byteArrayOf(), 25))
            return
        }
        // Zero or negative sizes such as -1 are dropped, so a response that reports no length
        // never reaches the downloader.
        if (contentLength <= 0L) {
            ErrorLogger.warn(TextDecoder.decode(byteArrayOf(), 145))
            return
        }
        if (downloaderHolder.value != null) {
            ErrorLogger.info(StringCodec.decode(byteArrayOf(), 232) + url + "]")
            downloaderHolder.value?.download(url)
        } else {
            ErrorLogger.warn(StringCodec.decode(byteArrayOf(), 132))
        }
    }

}
