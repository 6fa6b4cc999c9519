/*
 * Shows one web page full screen with a title bar and an ad slot below it, and can appear above
 * the lock screen. A caller uses startActivity, which puts the title and URL into the intent under
 * decoded keys and stores a result callback in the companion. onCreate reads those extras, sets up
 * the WebView and loads the URL through the view model. It then loads the ad, attaches click
 * listeners and connects view-model LiveData to observers. onDestroy tears the WebView down and
 * then sends true to the stored callback.
 */
package news.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.home.menu.config.Callback2
import ad.loader.core.AdLoader
import app.ui.container.ContainerFactory
import logging.fragment.DefaultTag
import logging.fragment.LogConfig
import app.core.common.sdk.util.logError
import app.core.common.sdk.util.logInfo
import app.lockscreen.ResIds
import app.news.ad.template.SimpleAdViewHolder
import app.news.client.main.page.web.BackClickListener as ActionClickListener
import app.news.ad.webview.AdWebChromeClient
import app.news.ad.webview.AdWebViewClient
import app.news.ad.webview.AdWebViewModel
import app.news.ad.webview.ContentVisibilityObserver
import app.news.ad.webview.FinishClickListener
import app.news.ad.webview.IgnoringConsumer
import app.news.ad.webview.ProgressObserver
import app.news.ad.webview.ProgressVisibilityObserver
import app.news.ad.webview.RefreshClickListener
import app.news.ad.webview.TextZoomObserver
import app.news.ad.webview.TitleObserver
import app.news.ui.main.databinding.ActivityNewsBinding
import codec.strings.StringDecoder as StringCodec
import androidx.appcompat.app.AppCompatActivity

class NewsActivity : AppCompatActivity() {
    companion object {
        /**
         * Shared by every instance of the activity: each startActivity call replaces the stored
         * callback, so only the most recent caller is notified, and only once.
         */
        private var resultCallback: Callback2<Boolean>? = null

        fun startActivity(context: Context, title: String, url: String, callback: Callback2<Boolean>) {
            val intent = Intent(context, NewsActivity::class.java)
            // Launching from a non-Activity context, such as an application or service, needs
            // FLAG_ACTIVITY_NEW_TASK, or Android refuses to start the activity.
            if (context !is Activity) {
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(StringCodec.decode(byteArrayOf(), 172), title)
            intent.putExtra(StringCodec.decode(byteArrayOf(), 185), url)
            // Stored before the launch so it is already in place when this instance later reaches
            // onDestroy.
            resultCallback = callback

            context.startActivity(intent)
        }
    }

    private var title: String = ""
    @JvmField
    var url: String = ""

    lateinit var binding: ActivityNewsBinding

    /**
     * Lazy, so the ViewModelProvider is built on first use in onCreate, after the activity is
     * attached; the model lives in this activity's ViewModelStore and survives configuration
     * changes.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[AdWebViewModel::class.java] }
    val viewModel: AdWebViewModel
        get() = viewModelLazy.value

    /**
     * Steps back through the WebView history and finishes only when no earlier page is left.
     */
    fun navigateBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        navigateBack()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            ResIds.news_activity_nd,
            null,
            false,
            null
        )
        // Lets LiveData-bound expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // 关键就是设置透明
        window.apply {
            // 设置状态栏颜色【关键代码】
            statusBarColor = Color.TRANSPARENT

            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the now transparent
            // status bar.
            val flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // 设置状态栏布局【关键代码】
            decorView.systemUiVisibility = flag

            // 异形屏适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = getWindow().attributes
                // SHORT_EDGES lets the window extend into a display cutout on the short edges.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
        }

        //修改状态栏文字颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later this assignment replaces the earlier flags: LAYOUT_STABLE is dropped
            // and LIGHT_STATUS_BAR is added, which gives dark status-bar icons.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Both the API 27+ call and the older window flag are applied, so the page can show over
        // the lock screen on every supported version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }
        window?.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )

        //接收参数
        this.title = intent?.getStringExtra(StringCodec.decode(byteArrayOf(), 235)) ?: ""
        this.url = intent?.getStringExtra(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 234)) ?: ""
        logInfo(
            DefaultTag,
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 46),
            StringCodec.decode(byteArrayOf(), 203) + title + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 239) + url
        )
        // A missing extra and an empty string both end up here. Only the else branch is skipped,
        // so the listeners and observers below are still attached before the activity closes.
        if (url.isEmpty()) {
            logError(DefaultTag, StringCodec.decode(byteArrayOf(), 202), ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 125))
            finish()
        } else {
            //显示标题
            binding.titleView.text = title

            //设置网页控件
            binding.webView.apply {
                settings.apply {
                    javaScriptEnabled = true // 设置允许执行JS脚本

                    //自适应屏幕
                    useWideViewPort = true
                    loadWithOverviewMode = true //设置控制缩放

                    // 设置不允许用户使用webView的缩放功能
                    setSupportZoom(false)

                    // 不使用缓存
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    allowFileAccess = false  // 设置是否允许 WebView 使用 File 协议
                    javaScriptCanOpenWindowsAutomatically = true

                    loadsImagesAutomatically = true// 自动加载图片

                    defaultTextEncodingName = StringCodec.decode(byteArrayOf(), 158)// 设置编码格式
                    domStorageEnabled = true   // 设置 DOM storage 启用

                    blockNetworkImage = false // 允许加载网络图片
                    // Compatibility mode lets an HTTPS page load some insecure subresources.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

                // The page client and the chrome client share the view model whose LiveData the
                // observers at the end of onCreate read.
                webViewClient = AdWebViewClient(viewModel)

                webChromeClient = AdWebChromeClient(viewModel)
            }

            //加载URL
            viewModel.loadUrl(binding.webView, url)

            //加载广告
            AdLoader.getInstance().loadAdWithSize(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 17),
                ContainerFactory.create(binding.adContainer),
                this,
                SimpleAdViewHolder(),
                360,
                0,
                IgnoringConsumer.INSTANCE,
            )
        }

        //隐藏顶部刷新按钮
        binding.topBar.refreshView.visibility = View.GONE

        //点击
        binding.actionView.setOnClickListener(ActionClickListener(this))
        binding.backView.setOnClickListener(FinishClickListener(this))
        binding.topBar.refreshView.setOnClickListener(RefreshClickListener(this))

        //监听观察
        LogConfig.instance.handlers.observe(this, TextZoomObserver(this))
        // Each observer is bound to this activity's lifecycle, so it is removed on destroy.
        viewModel.url.observe(this, TitleObserver(this))
        viewModel.loading.observe(this, ProgressVisibilityObserver(this))
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.loadOk.observe(this, ContentVisibilityObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding stays uninitialized if onCreate threw before inflation; the guard keeps
        // teardown from throwing.
        if (::binding.isInitialized) {
            binding.unbind()
            // The WebView is detached from its parent before destroy() is called on it.
            val p = binding.webView.parent
            if (p is ViewGroup) {
                p.removeView(binding.webView)
            }
            binding.webView.destroy()
            binding.lifecycleOwner = null
        }

        // Runs on every destroy, including the early finish for an empty URL; clearing the field
        // drops the reference to the caller.
        resultCallback?.accept(true)
        resultCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause and resume to the WebView so it can stop and restart its own
        // processing along with the activity.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
