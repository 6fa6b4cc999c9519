/*
 * Routed IDownloader service. init registers a DownloadWatcher broadcast receiver a single time.
 * download turns a url into a storage key, reads that key asynchronously from proxyClient, and
 * passes the stored string to DownloadRequestHandler, which either enqueues a download or installs
 * a finished one. download does not touch downloadWatcher.
 */
package app.download.service

import android.content.Context
import android.content.IntentFilter
import app.common.storage.joinKey
import app.common.storage.proxyClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import com.tz.gg.zz.adsmodule.d.DownloadWatcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import okio.ByteString.Companion.toByteString

@Route(path = "/extsrv/downloader")
class DownloadService : IDownloader {
    lateinit var downloadWatcher: DownloadWatcher

    override fun init(context: Context?) {
        // A null context does nothing, and so does a second call. The isInitialized check keeps
        // later calls from replacing the watcher.
        if (context != null && !::downloadWatcher.isInitialized) {
            downloadWatcher = DownloadWatcher(context)
            val watcher = downloadWatcher
            // the receiver is registered only once
            if (watcher.registered.compareAndSet(false, true)) {
                val filter = IntentFilter()
                filter.addAction(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 109))
                filter.addAction(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 91))
                watcher.context.registerReceiver(watcher, filter)
            }
        }
    }

    override fun download(s: String) {
        val prefix = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 46)
        val hashCode = s.hashCode()
        // the key is the prefix joined with the hex of the url's hash code
        val bytes = byteArrayOf(
            (hashCode shr 24).toByte(),
            (hashCode shr 16).toByte(),
            (hashCode shr 8).toByte(),
            hashCode.toByte()
        )
        val appName = joinKey(prefix, bytes.toByteString().hex())
        // On success, the handler gets the stored string and treats an empty one as no download
        // recorded yet.
        proxyClient.async().getString(appName)
            .subscribeBy(onSuccess = DownloadRequestHandler(s, appName))
    }
}
