/*
 * Keeps a WebView's page state in LiveData and wires the WebView to it. setupWebView applies
 * settings, picks a link client, and adds the download handler. It also adds a chrome client that
 * posts progress, runs a script when a page finishes, and opens a file picker whose callback is
 * parked in fileCallback. setPendingUrl stores a URL in urlState and reloadPendingUrl loads it.
 */
package app.web.client

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import common.livedata.CashLiveData
import app.base.ui.ApiViewModel as CashViewModel
import codec.strings.StringDecoder as TextDecoder
import app.base.di.AppComponentHolder
import com.base.kit.lib.arch.state.Holder
import com.ui.common.util.ext.context.findActivity
import codec.strings.TextBuilder as StringConcat
import codec.strings.StringDecoder as StringCodec
import app.navigation.UriRouter
import androidx.core.util.Consumer
import java.util.Locale

class WebViewManager : CashViewModel() {

    /**
     * Set by onShowFileChooser and kept here after that call returns.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    val fileRequestCode: Int = 0x9001

    val loadingState: CashLiveData<Holder<Boolean>> = CashLiveData(
        Holder.Event(true)
    )

    val progressState: CashLiveData<Holder<Int>> = CashLiveData(
        Holder.ErrorEvent(StringCodec.decode(byteArrayOf(), 167), null)
    )

    val urlState: CashLiveData<Holder<String>> = CashLiveData(
        Holder.ErrorEvent(TextDecoder.decode(byteArrayOf(), 26), null)
    )

    /**
     * Whatever the name says, schemes in this list are the ones DefaultPageClient lets WebView
     * load. Since the list is declared empty, every URL that has a scheme is intercepted.
     */
    val blockedSchemes: List<String> = listOf()

    fun setupWebView(
        view: WebView,
        url: String?,
        appInfo: AppFileInfo?,
        filterSchemes: Boolean
    ) {
        // 正常加载网络图片
        view.settings.blockNetworkImage = false
        // 启用 JavaScript
        view.settings.javaScriptEnabled = true
        // DOM 存储启用
        view.settings.domStorageEnabled = true
        // 不使用缓存
        view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // HTTPS 页面不加载 HTTP 混合内容
        view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // 设置 WebViewClient
        view.webViewClient = if (filterSchemes)
            SchemeFilterClient(appInfo) else DefaultPageClient(appInfo)
        // 设置下载监听
        view.setDownloadListener(DownloadHandler())
        // 设置 WebChromeClient
        view.webChromeClient = object : WebChromeClient() {
            // The url captured by setupWebView is run as a script each time any page reaches 100,
            // not only the first page.
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    progressState.postValue(Holder.Event(100))
                    if (!url.isNullOrEmpty()) {
                        var script: String = url
                        // 不以指定前缀开头时先拼接再执行
                        if (!script.startsWith(TextDecoder.decode(byteArrayOf(), 137))) {
                            script = StringConcat.decodeAppend(byteArrayOf(), 120, StringBuilder(), script)
                        }
                        // The result callback only logs, so the script's return value goes no
                        // further.
                        view.evaluateJavascript(script, JsResultCallback<String>(this@WebViewManager))
                    }
                } else {
                    // Values below 100 are posted as Progress. Only 100 becomes an Event.
                    progressState.postValue(Holder.Progress(newProgress))
                }
                super.onProgressChanged(webView, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                fileCallback = filePathCallback
                // A null WebView, context or activity throws here. By then fileCallback is already
                // set, and the throw comes before the try below.
                val activity = webView!!.context!!.findActivity()!!
                val intent = Intent(TextDecoder.decode(byteArrayOf(), 183))
                intent.addCategory(StringCodec.decode(byteArrayOf(), 123))
                intent.type = StringCodec.decode(byteArrayOf(), 20)
                try {
                    val titleStr = TextDecoder.decode(byteArrayOf(), 185)
                    // Any exception from starting the chooser is caught and shown as a short
                    // toast, using the context from AppComponentHolder rather than the activity.
                    activity.startActivityForResult(
                        Intent.createChooser(intent, titleStr),
                        fileRequestCode
                    )
                } catch (ex: Exception) {
                    AppComponentHolder.baseAppComponent.context.let { context ->
                        val text = TextDecoder.decode(byteArrayOf(), 236)
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                    }
                }
                // Returning true tells WebView the app takes charge of filePathCallback, even when
                // the chooser failed to start.
                return true
            }
        }
    }

    fun setPendingUrl(url: String) {
        // postValue applies later on the main thread, so a reloadPendingUrl called straight after
        // may still read the previous URL.
        urlState.postValue(Holder.Event(url))
    }

    fun reloadPendingUrl(view: WebView) {
        // WebView.getWebViewClient exists only from API 26, so on older devices the retry count is
        // left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? BaseWebViewClient)?.apply {
                retryCount = 0
            }
        }
        // Loads only when the current holder's value is non-null. Otherwise the call does nothing.
        urlState.value?.value?.let { url ->
            view.loadUrl(url)
        }
    }

    inner class DefaultPageClient(appInfo: AppFileInfo?) : BaseWebViewClient(appInfo) {
        override fun onLoadResult(view: WebView?, url: String?, hasError: Boolean) {
            if (!hasError) {
                loadingState.postValue(Holder.Event(true))
            } else {
                // An error posts an ErrorEvent carrying true, while success posts a plain
                // Event(true), so observers tell them apart by the holder's type.
                loadingState.postValue(Holder.ErrorEvent(TextDecoder.decode(byteArrayOf(), 171), true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (view != null && url != null) {
                val uri = Uri.parse(url)
                // 列表中的协议交给 WebView 加载，其余拦截；无协议时不拦截
                val scheme = uri.scheme ?: return false
                blockedSchemes.contains(scheme.lowercase(Locale.getDefault())).not()
            } else {
                true
            }
        }

    }

    inner class SchemeFilterClient(appInfo: AppFileInfo?) : BaseWebViewClient(appInfo) {

        /**
         * urlConsumer must be initialised before urlFilter, because urlFilter takes it in its
         * constructor.
         */
        val urlConsumer = UrlConsumer()

        val urlFilter = UriRouter(urlConsumer)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) {
                // The flag is reset first so that a true left over from an earlier URL cannot let
                // this one through.
                urlConsumer.isWebUri = false
                val type = urlFilter.route(url)
                // 路由识别为网页链接时交给默认处理，其余一律拦截
                if (type != 0 && urlConsumer.isWebUri) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            return true
        }

        inner class UrlConsumer : Consumer<Uri> {

            var isWebUri: Boolean = false

            override fun accept(uri: Uri) {
                // Stores the router's own verdict on the URI. shouldOverrideUrlLoading reads it
                // after route returns.
                isWebUri = urlFilter.isWebUri(uri)
            }

        }
    }
}
