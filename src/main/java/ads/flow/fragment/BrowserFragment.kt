/*
 * Hosts a full-screen WebView that opens the URL held by the TaskInfo and turns the routing
 * outcome of non-web links into a follow-up task before closing the host activity.
 * onCreateRootView builds the WebView, initLayout configures it and installs a PageWebViewClient,
 * and onActivityCreated chooses between loading the URL directly and routing it through that
 * client. PageWebViewClient routes each URL through UriRouter, which reports back through
 * UriCallback by setting a shared handled flag. Routed outcomes that are not handed back to the
 * WebView reach resultCallback, which maps the code to a retry count, runs a HeartbeatTask and
 * finishes the activity. viewModel must be assigned before onActivityCreated runs.
 */
package ads.flow.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads.config.TaskInfo
import app.ads.dialog.HeartbeatTask
import sdk.logging.ErrorLogger
import app.ui.base.page.fragment.scoped.ConfirmClickListener
import app.navigation.UriRouter
import codec.strings.StringDecoder
import app.web.client.DownloadHandler
import codec.strings.StringDecoder as TextDecoder
import base.ext.screen.HostActivity
import kotlinx.coroutines.launch
import support.functions.Consumer

class BrowserFragment : ConfirmClickListener() {

    lateinit var webView: WebView
    lateinit var viewModel: TaskInfo
    var webClient: PageWebViewClient? = null

    val resultCallback = object : Consumer<Int?> {
        override fun accept(result: Int?) {
            ErrorLogger.withTag(
                TextDecoder.decode(
                    byteArrayOf(),
                    39
                )
            ).log(
                StringDecoder.decode(
                    byteArrayOf(),
                    156
                ) + result
            )
            // Maps the routing result to HeartbeatTask.retryCount: 0 gives 1, 2 gives 3, and any
            // other value, null included, gives 2, so a result of 5 also yields 2.
            val taskType = when (result) {
                0 -> 1
                2 -> 3
                else -> 2
            }
            val taskInfo = viewModel
            // retryCount is set inside apply before run is called, so the task runs with the
            // mapped value.
            val heartbeatTask = HeartbeatTask(taskInfo).apply { retryCount = taskType }
            heartbeatTask.run()
            (activity as? HostActivity)?.finish()
        }
    }

    override fun initLayout() {
        webView.settings.apply {
            blockNetworkImage = false
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // Cache mode 2 matches WebSettings.LOAD_NO_CACHE, so pages are fetched from the
            // network rather than from the cache.
            cacheMode = 2
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // The client is kept in webClient because onActivityCreated later uses its urlParser and
        // its routing method, and it is built with resultCallback so that route outcomes end up
        // there.
        webClient = PageWebViewClient(resultCallback).also { webView.webViewClient = it }
        webView.webChromeClient = WebChromeClient()
        webView.setDownloadListener(DownloadHandler())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a TaskInfo there is no URL to open, so the host activity is closed and nothing
        // is loaded.
        if (!::viewModel.isInitialized) {
            (activity as? HostActivity)?.finish()
            return
        }
        val url = viewModel.url

        // A parse exception becomes null, and a missing client or a null answer counts as not a
        // web URI, so such URLs take the routing branch.
        val isWebUri = webClient?.urlParser?.isWebUri(
            try {
                Uri.parse(url)
            } catch (e: Exception) {
                null
            }
        ) ?: false

        if (isWebUri) {
            webView.loadUrl(url)
        } else {
            // shouldOverrideUrlLoading is called directly here and its boolean result is dropped;
            // the outcome reaches the fragment only through resultCallback.
            scope.launch {
                webClient?.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    /**
     * No layout resource is used because the root view is built in code by onCreateRootView.
     */
    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return WebView(requireContext()).apply {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its container in
            // both directions.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            // Assigns the lateinit webView that initLayout, onActivityCreated and onDestroyView
            // depend on.
            webView = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard avoids an UninitializedPropertyAccessException when no root view was ever
        // created.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }

    class PageWebViewClient(
        private val urlCallback: Consumer<Int?>
    ) : WebViewClient() {

        /**
         * urlHandler is the callback handed to UriRouter; its handled flag is how a route signals
         * back to this client.
         */
        val urlHandler: UriCallback = UriCallback()
        val urlParser: UriRouter = UriRouter(urlHandler)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            ErrorLogger.withTag(
                StringDecoder.decode(
                    byteArrayOf(),
                    10
                )
            ).log(
                StringDecoder.decode(
                    byteArrayOf(),
                    185
                ) + url
            )
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            ErrorLogger.withTag(
                TextDecoder.decode(
                    byteArrayOf(),
                    126
                )
            ).log(
                TextDecoder.decode(
                    byteArrayOf(),
                    250
                ) + request?.url?.toString()
            )
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            ErrorLogger.withTag(
                StringDecoder.decode(byteArrayOf(), 209)
            ).log(
                TextDecoder.decode(
                    byteArrayOf(),
                    187
                ) + url
            )

            // A missing view or URL is reported as consumed, so the WebView does not load it and
            // no callback fires.
            if (view == null || url == null) return true

            // handled is reset before each route so a value left over from an earlier URL cannot
            // be read.
            urlHandler.handled = false
            val result = urlParser.route(url)

            // Only a nonzero result together with a web URI seen by urlHandler falls back to
            // default WebView handling; for example, result 1 with handled true returns the super
            // value, while result 0 or handled false goes on to urlCallback.
            if (result != 0 && urlHandler.handled) {
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Returning true afterwards stops the WebView from loading the URL itself.
            urlCallback.accept(result)
            return true
        }

        /**
         * Declared inner so it can reach the enclosing client's urlParser.
         */
        inner class UriCallback : Consumer<Uri?> {
            var handled = false

            override fun accept(uri: Uri?) {
                // handled reflects only the last URI the router passed in.
                handled = urlParser.isWebUri(uri)
            }
        }
    }

    companion object
}
