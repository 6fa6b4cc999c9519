package app.web

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import app.common.storage.proxyClient
import app.download.service.DownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    @Test
    fun aNewAddressIsQueuedWithTheSystemDownloaderAndItsIdKept() {
        val app = RuntimeEnvironment.getApplication()
        val service = DownloadService()
        service.init(app)
        service.init(app)
        // the watcher is registered once, however often the provider is initialised
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver === service.downloadWatcher })

        val url = "http://127.0.0.1/files/tool.apk"
        service.download(url)

        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        // the key is the (hidden) prefix joined with the hex of the address's hash; the value is the download id
        val id = proxyClient.getString("%08x".format(url.hashCode())).toLong()
        val request = shadowOf(manager.getRequest(id))
        assertEquals(url, request.uri.toString())
        assertTrue(request.destination.toString().endsWith("tool.apk"))
    }

    // the progress is polled once a second until the file is whole; a download that fails ends the polling
    @Test
    fun aFailedDownloadIsPolledNoLonger() {
        val app = RuntimeEnvironment.getApplication()
        val url = "http://127.0.0.1/files/broken.apk"
        DownloadService().download(url)
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        shadowOf(manager.getRequest(proxyClient.getString("%08x".format(url.hashCode())).toLong())).apply {
            totalSize = 100
            bytesSoFar = 10
            status = DownloadManager.STATUS_FAILED
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(1, ShadowLog.getLogsForTag("Downloader").count { it.msg.startsWith("download process") })
    }
}
