package app.web.client

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** A page client that tells, once a page has finished, whether its main frame failed to load. */
open class BaseWebViewClient(val appInfo: AppFileInfo?) : WebViewClient() {

    /** Main-frame failures since the last deliberate reload. */
    var retryCount = 0

    private var failed = false

    open fun onLoadResult(view: WebView?, url: String?, hasError: Boolean) {}

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        failed = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true) {
            failed = true
            retryCount++
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onLoadResult(view, url, failed)
    }
}
