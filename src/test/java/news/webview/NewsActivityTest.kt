/*
 * Drives NewsActivity under Robolectric from its public start call to its close. Each test goes
 * through open, which starts the page the way a caller does, with a callback that collects what
 * the page reports on close, and then builds the activity from the intent that start recorded. The
 * tests check the web view's settings and loaded address, feed page events straight into the
 * view's WebViewClient and WebChromeClient, and push a settings change through LogConfig's
 * handlers.
 */
package news.webview

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import app.home.menu.config.Resource
import android.webkit.WebViewClient
import logging.fragment.LogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import shared.settings.text.prefs.NewsTextSettings

/** An article opens in the page's web view, the page follows the load, and closing it answers the caller. */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every value the close callback reports is added to closed, so a test can check how often and
     * with what the page answered. The intent is taken from Robolectric's record of started
     * activities, so startActivity must run before buildActivity.
     */
    private fun open(url: String, closed: MutableList<Boolean>): ActivityController<NewsActivity> {
        NewsActivity.startActivity(app, "title", url) { closed += it }
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(NewsActivity::class.java, intent).setup()
    }

    @Test
    fun articleLoadsWithoutCacheAndTheBannerAskGetsNoAd() {
        val closed = mutableListOf<Boolean>()
        val page = open("https://news.test/a", closed)
        val activity = page.get()
        val web = activity.binding.webView
        assertEquals("https://news.test/a", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals(WebSettings.LOAD_NO_CACHE, web.settings.cacheMode)
        assertEquals(View.GONE, activity.binding.topBar.refreshView.visibility)
        assertEquals(0, activity.binding.adContainer.childCount)

        activity.binding.actionView.performClick()
        assertTrue(activity.isFinishing)
        // The answer comes with destroy, not with the tap, so closed is read only after it and
        // must hold exactly one true.
        page.destroy()
        assertEquals(listOf(true), closed)
    }

    @Test
    fun noAddressClosesThePage() {
        val closed = mutableListOf<Boolean>()
        // An empty address makes the page finish during setup, before any load starts.
        val activity = open("", closed).get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageFollowsProgressErrorsTitleAndTextSize() {
        val activity = open("https://news.test/b", mutableListOf()).get()
        val b = activity.binding
        val web = b.webView
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, "https://news.test/b", null)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        assertEquals(View.GONE, b.overlayLayout.container.visibility)

        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(40, b.progressBar.progress)

        // The request reports itself as for the main frame, as a failed page load would.
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://news.test/b")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "lookup"
        }
        client.onReceivedError(web, request, error)
        assertEquals(View.VISIBLE, b.overlayLayout.container.visibility)

        client.onPageFinished(web, "https://news.test/b")
        assertEquals(View.GONE, b.progressBar.visibility)

        // Text size step 2 gives a textZoom of 140, applied only once a new value reaches
        // LogConfig's handlers; the step is set back to 0 afterwards so later tests see it there.
        NewsTextSettings.textSize = 2
        LogConfig.instance.handlers.value = Resource(0)
        assertEquals(140, web.settings.textZoom)
        NewsTextSettings.textSize = 0
    }
}
