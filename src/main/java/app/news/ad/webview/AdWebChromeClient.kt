/*
 * Forwards the WebView's load progress, as reported by the chrome client, into the view model's
 * progress LiveData.
 */
package app.news.ad.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

class AdWebChromeClient(private val viewModel: AdWebViewModel) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.value = newProgress
    }

}
