/*
 * Checks that DownloadHandler.onDownloadStart skips a download with a null address or a zero
 * content length, and never initialises its downloader holder for either.
 */
package app.web

import app.web.client.DownloadHandler
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadHandlerTest {

    @Test
    fun aDownloadWithoutAddressOrLengthNeverLooksUpTheDownloader() {
        val handler = DownloadHandler()
        handler.onDownloadStart(null, "ua", null, "application/octet-stream", 1024L)
        handler.onDownloadStart("http://127.0.0.1/app.apk", "ua", null, "application/octet-stream", 0L)
        assertFalse(handler.downloaderHolder.isInitialized())
    }
}
