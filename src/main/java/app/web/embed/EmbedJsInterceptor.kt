/*
 * Places native ads inside web pages. When a page starts, it builds a display adapter that uses an
 * EmbedAdDisplayer, shows ads in whichever inner or bottom boxes the adapter holds, and creates a
 * JsBridge carrying a JavaScript function. When the page finishes, and only if enabled is true,
 * that function runs with the bridge's container height. onPageStarted must come first; otherwise
 * jsBridge is still null and the finish hook does nothing.
 */
package app.web.embed

import android.content.Context
import android.webkit.WebView
import base.common.lib.core.log.scope.VLog
import app.jsbridge.JsBridge
import app.jsbridge.exec.arg.StringArg
import app.web.client.InterruptHandler
import com.vig.ads.embed.EmbedAdDisplayAdapter
import com.webmodule.feature.web.model.params.WebPageParams as AdConfig

/**
 * With enabled left at its default false, onPageFinished returns at once, but onPageStarted still
 * builds the adapter and bridge.
 */
class EmbedJsInterceptor(@JvmField val enabled: Boolean = false) : InterruptHandler {
    @JvmField
    var jsBridge: JsBridge? = null

    override fun onPageStarted(context: Context, config: AdConfig, view: WebView) {
        val adDisplayer = EmbedAdDisplayer()
        val adapter = EmbedAdDisplayAdapter().apply {
            displayer = adDisplayer
        }

        // A box is shown only if its reference is set and its target still exists.
        adapter.innerBoxRef?.get()?.let {
            adapter.displayIn(it, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
        adapter.bottomBoxRef?.get()?.let {
            adapter.displayIn(it, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX)
        }

        // The adapter goes to the bridge as onDisplayAd and gets the bridge back in its jsBridge
        // field, so the two point at each other.
        jsBridge = JsBridge(webView = view, onDisplayAd = adapter).apply {
            // The script reuses an element with id adph-ads if present, otherwise inserts one of
            // the given pixel height before the first article element, or returns without calling
            // Java if the page has none. getPoint sums offsets up the offsetParent chain, e.g.
            // offset 100 inside a parent at 50 gives top 150.
            jsCode = " function(containerHeight) {\n" +
                    "    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };\n" +
                    "\n" +
                    "    var eleId = \"adph-ads\";\n" +
                    "    var container = document.getElementById(eleId);\n" +
                    "    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };\n" +
                    "\n" +
                    "    var articleElem = document.getElementsByTagName('article')[0];\n" +
                    "    if (articleElem == null) {return;};\n" +
                    "    var containerEle = document.createElement('div');\n" +
                    "    containerEle.id = eleId;\n" +
                    "    containerEle.style = \"display: block; width: 100%; height:\" + containerHeight +\"px; position: relative;\";\n" +
                    "    var p = document.createElement('br');\n" +
                    "    containerEle.appendChild(p);\n" +
                    "\n" +
                    "    articleElem.parentElement.insertBefore(containerEle, articleElem);\n" +
                    "    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));\n" +
                    "}\n" +
                    "    "

            adapter.jsBridge = this
        }

    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!enabled) {
            return
        }
        jsBridge?.let {
            VLog.scoped("embed").verbose("on embed page finished. wall call js")
            VLog.scoped("embed").verbose("call js on: $url")

            // The container height is sent as a string argument to the stored function.
            it.executor.execute(it.jsCode, StringArg(it.containerHeight.toString()))
        }

    }
}
