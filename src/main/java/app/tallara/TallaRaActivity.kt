/*
 * Hosts a WbTallaRa session: the activity opens it on creation and passes a TallaRaCallback that
 * handles its events. The callback finishes the activity on close and posts clearing of its held
 * container to the main thread. It finds the WebView inside ViewIds.webViewContainer and either
 * clears it or lays out a popup at the given position. It forwards tracked events to EventTracker,
 * and it loads a splash ad for an unlock url, reporting the status back through the same WbTallaRa
 * via returnAdResult. The container and currentUrl fields hold state shared between these
 * callbacks.
 */
package app.tallara

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.home.menu.config.Callback2
import ad.loader.core.AdLoader
import ad.loader.core.BaseDialogFragment as ResourceConfig
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import base.common.lib.core.log.scope.VLog
import sdk.logging.ErrorLogger
import com.app.util.unlock.UnlockHostActivity
import app.cache.probe.EventTracker as WEvent
import base.feature.webdraw.view.ViewIds
import app.h5.play.popup.PopupLayoutTask
import app.h5.play.popup.ViewClearTask
import codec.strings.StringDecoder
import codec.strings.TextBuilder as StringAppender
import base.widget.ad.container.view.release.AdContainer
import com.libVigame.draw.WbTallaRa
import lib.arch.task.executor.main.MainThreadExecutor
import codec.strings.StringDecoder as TextCodec
import androidx.appcompat.app.AppCompatActivity

class TallaRaActivity : UnlockHostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tallaRa=WbTallaRa(this)
        // The callback keeps a reference to the same tallaRa instance, so that splash ad outcomes
        // can be returned to the session that asked for them.
        tallaRa.openTallaRa(this,false,TallaRaCallback(this,tallaRa))
    }

    /**
     * Left empty, so this activity sets no layout of its own here.
     */
    override fun initLayout() {}



    class TallaRaCallback(val activity: AppCompatActivity,val draw:WbTallaRa) : WbTallaRa.oooO0oO {

        /**
         * This class only reads and nulls this field and never assigns it a non-null value.
         */
        var container: ViewGroup? = null
        /**
         * o00o0ooo overwrites this on each call, even when no WebView is found afterwards.
         */
        var currentUrl="";

        /**
         * A new scoped logger is fetched on every access rather than cached.
         */
        val logger: ErrorLogger.Logger
            get() {
                return VLog.scoped(StringDecoder.decode(byteArrayOf(), 216))
            }

        override fun oOOOo0O() {
            logger.debug(StringDecoder.decode(byteArrayOf(), 32))
            activity.finish()
        }

        override fun oo0OO0o0(url: String?) {
            logger.debug(StringDecoder.decode(byteArrayOf(), 104)+url+"]")
            // The field is nulled before the task is posted, so a second call finds null and posts
            // a task that does nothing, and the captured container is cleared only once.
            val container2 = container
            container = null
            MainThreadExecutor.getInstance().post(ClearContainerTask(container2))
        }

        override fun o00o0ooo(url: String?, x: Int, y: Int, width: Int, height: Int) {
            val builder = StringBuilder()
            StringAppender.appendWithString(byteArrayOf(), 182, builder, url)
            StringAppender.appendWithInt(byteArrayOf(), 9, builder, x)
            StringAppender.appendWithNumber(byteArrayOf(), 138, builder, y)
            StringAppender.appendWithNumber(byteArrayOf(), 225, builder, width)
            logger.debug(builder.append(TextCodec.decode(byteArrayOf(), 165)).append(height).append(')').toString())
            currentUrl = if (url.isNullOrEmpty()) {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (139 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else {
                url
            }
            // Only the direct children of the container FrameLayout are scanned, and the first
            // WebView found wins.
            var webView: WebView? = null
            activity.let { host ->
                val container = host.findViewById<View>(ViewIds.webViewContainer) as FrameLayout
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    if (child is WebView) {
                        webView = child
                        break
                    }
                }
            }

            // Without a WebView there is nothing to clear or position, so the event ends here,
            // after currentUrl has already been set.
            if (webView == null) {
                return
            }
            // Position (0,0) means clear the WebView. Any other position posts PopupLayoutTask
            // with y before x, so x=10, y=40 passes 40 then 10. The width and height values are
            // only logged.
            if (y == 0 && x == 0) {
                logger.info(StringDecoder.decode(byteArrayOf(), 105))
                webView?.let { webView->
                    MainThreadExecutor.getInstance().post(ViewClearTask(webView))
                }
            } else {
                webView?.let { webView->
                    MainThreadExecutor.getInstance().post(PopupLayoutTask(this,webView.context,webView, y, x))
                }
            }
        }


        /**
         * After logging, a null or empty url skips tracking, and null params are sent as an empty
         * map.
         */
        override fun oooO0oO(url: String?, params: Map<String, String>?) {
            val builder = StringBuilder()
            StringAppender.appendWithText(byteArrayOf(), 24, builder, url)
            logger.debug(builder.append(TextCodec.decode(byteArrayOf(), 123)).append(params?.size).append(')').toString())
            if (url.isNullOrEmpty())
                return
            WEvent.track(url, params?: emptyMap<String, String>())
        }


        /**
         * Returns true only when a pending config exists and findParam, called with the url (or an
         * empty string for null) and 0, finds a match.
         */
        override fun o0OOOoOo( url: String?): Boolean {
            logger.debug(TextCodec.decode(byteArrayOf(), 114) + url + "]")
            return ResourceConfig.getInstance().peekPending()?.findParam(url?:"",0)!=null
        }

        override fun o00o0O0( url: String?) {
            logger.debug(TextCodec.decode(byteArrayOf(), 6)+url)
            val unlock:String= url?:""
            // type uses the same lookup as o0OOOoOo and falls back to an empty string when there
            // is no pending config or no match.
            val type=ResourceConfig.getInstance().peekPending()?.findParam(unlock, 0)?.type?:""

            // The activity is passed twice, once as the first context argument and once as the
            // second.
            AdLoader.getInstance().loadSplashAd(unlock, activity,  activity, object : Callback2<AdResult<AdSlotInfo>> {
                override fun accept(result: AdResult<AdSlotInfo>) {
                    val bytes = byteArrayOf()
                    for (i in 5 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (86 xor bytes[0].toInt()).toByte()
                    logger.debug(StringBuilder().append(String(bytes, Charsets.UTF_8)).append(TextCodec.decode(byteArrayOf(), 182)).append(result).toString())
                    // status positions as declared in the result's enum
                    when(result.status.ordinal){
                        6->draw.returnAdResult(type,0,unlock)
                        7->draw.returnAdResult(type,1,unlock)
                    }
                }
            })
        }


        /**
         * Runs on the main thread. It releases AdContainer references before removing the child
         * views, and does nothing for a null container.
         */
        class ClearContainerTask(
            private val container: ViewGroup?
        ) :Runnable {
            override fun run() {
                container?.let {
                    AdContainer.clearReferences(it)
                    it.removeAllViews()
                }
            }
        }
    }
}
