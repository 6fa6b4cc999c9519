package app.web.embed

import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.WebViewInterruptServer
import com.webmodule.feature.web.model.params.WebPageParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page's interrupt service, from its route; the ad-in-article handler it gives a page. */
@RunWith(RobolectricTestRunner::class)
class WebInterruptServerTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun server() = ARouter.getInstance().build("/pipeext/web/interrupt").navigation() as WebViewInterruptServer

    @Test
    fun theHiddenAddressGetsTheArticleAdHandlerWhichPreparesItsScriptAtPageStart() {
        // the address that gets the ad handler is hidden: the decoder stand-in yields ""
        val handler = server().createInterceptor("") as EmbedJsInterceptor
        val view = WebView(app)
        handler.onPageStarted(app, WebPageParams(), view)
        val bridge = handler.jsBridge!!
        assertTrue(bridge.jsCode.contains("adph-ads") && bridge.jsCode.contains("'article'"))
        // made with the handler off: the page's end runs no script
        handler.onPageFinished(view, "https://example.com/a")
        assertNull(shadowOf(view).lastEvaluatedJavascript)
    }

    @Test
    fun anOnHandlerCallsTheScriptWithTheBoxHeightAtPageEnd() {
        val handler = EmbedJsInterceptor(enabled = true)
        val view = WebView(app)
        handler.onPageStarted(app, WebPageParams(), view)
        handler.onPageFinished(view, "https://example.com/a")
        assertEquals("(" + handler.jsBridge!!.jsCode + ")(\"0\")", shadowOf(view).lastEvaluatedJavascript)
    }

    @Test
    fun otherAddressesGetTheHandlerThatAddsNothing() {
        assertTrue(server().createInterceptor("https://example.com/") is WebInterruptServer.DefaultInterceptor)
    }
}
