/*
 * Mirrors WebView page events into AdWebViewModel. A page start sets loading and resets loadOk to
 * true, and a main-frame error clears loadOk. A finished page clears loading and stores the page
 * title in url. Link navigations are loaded in the same WebView.
 */
package app.news.ad.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.news.sdk.core.logging.Loggers
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder

class AdWebViewClient(private val viewModel: AdWebViewModel) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Loggers.DEFAULT.d(
            StringDecoder.decode(byteArrayOf(), 220),
            StringCodec.decode(byteArrayOf(), 109)
        )
        viewModel.loading.value = false
        if (view != null) {
            viewModel.url.value = view.title
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Loggers.DEFAULT.d(
            StringDecoder.decode(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 240)
        )
        viewModel.loading.value = true
        // This is reset on every start so that a failure on an earlier page does not carry over.
        // onReceivedError can still clear it afterwards.
        viewModel.loadOk.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Loggers.DEFAULT.d(
            StringDecoder.decode(byteArrayOf(), 175),
            StringDecoder.decode(byteArrayOf(), 149)
        )
        // Errors for subresources such as images or scripts are ignored, so only a failed main
        // document marks the load as failed.
        if (request?.isForMainFrame == true) {
            viewModel.loadOk.value = false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Loggers.DEFAULT.d(
            StringDecoder.decode(byteArrayOf(), 24),
            StringCodec.decode(byteArrayOf(), 187) + url
        )
        // Returning true after loadUrl marks the navigation as handled here. A null view or url
        // falls back to the default handling.
        if (view != null && url != null) {
            view.loadUrl(url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

}
