/*
 * Registered under a router path, it hands out one interceptor per URL: an EmbedJsInterceptor for
 * one exact URL and a DefaultInterceptor for every other.
 */
package app.web.embed

import android.content.Context
import android.webkit.WebView
import app.web.client.InterruptHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import com.webmodule.feature.web.model.params.WebPageParams as AdConfig

@Route(path = "/pipeext/web/interrupt")
class WebInterruptServer : WebViewInterruptServer {
    /**
     * Needs no setup, so it does nothing.
     */
    override fun init(context: Context?) {
    }

    override fun createInterceptor(url: String): InterruptHandler {
        return when (url) {
            // Matching is by exact string equality, and the interceptor keeps enabled at false.
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 79) -> EmbedJsInterceptor()

            else -> DefaultInterceptor()
        }
    }

    /**
     * Both hooks are empty, so pages load without any script or ads.
     */
    class DefaultInterceptor : InterruptHandler {
        override fun onPageStarted(context: Context, config: AdConfig, view: WebView) {
        }

        override fun onPageFinished(view: WebView, url: String) {
        }
    }
}
