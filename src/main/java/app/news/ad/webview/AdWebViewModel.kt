/*
 * Holds observable state for the ad WebView screen: page title, loading flag, progress and load
 * success. The WebView clients write this state, and loadUrl simply delegates to the given
 * WebView.
 */
package app.news.ad.webview

import android.webkit.WebView
import app.base.ui.ApiViewModel
import codec.strings.StringDecoder as StringCodec
import common.livedata.CashLiveData

class AdWebViewModel : ApiViewModel() {

    val url = CashLiveData<String?>()

    val loading = CashLiveData<Boolean>()

    val progress = CashLiveData<Int>()

    val loadOk = CashLiveData<Boolean>()

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    companion object {
        const val DEFAULT_PROGRESS = 0

        init {
            // Decoded value is not used.
            StringCodec.decode(byteArrayOf(), 222)
        }
    }

}
