package app.jsbridge

import android.webkit.WebView
import app.jsbridge.exec.arg.StringArg
import com.vig.ads.embed.EmbedAdDisplayAdapter

/**
 * Ties a web page to its embedded ad: [jsCode] is a page-side function that finds or makes the ad's place, and
 * [executor] calls it in the page. The page reports the place to the ad SDK's adapter ([onDisplayAd]).
 */
class JsBridge(webView: WebView, @Suppress("UNUSED_PARAMETER") onDisplayAd: EmbedAdDisplayAdapter) {
    var jsCode: String = ""

    /** The ad box's height in CSS pixels; nothing sets it, so the box is made 0 high. */
    val containerHeight: Int = 0

    val executor = Executor(webView)

    class Executor(private val webView: WebView) {
        /** Calls the page-side [function] with [args]. */
        fun execute(function: String, vararg args: StringArg) {
            webView.evaluateJavascript("(" + function + ")(" + args.joinToString(",") { it.toJs() } + ")", null)
        }
    }
}
