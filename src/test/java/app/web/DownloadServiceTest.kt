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
}
