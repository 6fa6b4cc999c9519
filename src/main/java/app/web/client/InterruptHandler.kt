package app.web.client

import android.content.Context
import android.webkit.WebView
import com.webmodule.feature.web.model.params.WebPageParams

/** What a web page's interrupt server adds to a page: work at the page's start and at its end. */
interface InterruptHandler {
    fun onPageStarted(context: Context, config: WebPageParams, view: WebView)

    fun onPageFinished(view: WebView, url: String)
}
