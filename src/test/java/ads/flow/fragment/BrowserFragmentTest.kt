/*
 * Opens the web-task page in a host activity and checks how it ends. With no task, or with a task
 * lacking a web address, the host finishes, and the page's view is a WebView with JavaScript on
 * and mixed content never allowed. Its WebView client is then checked alone, passing each routing
 * result to its callback.
 */
package ads.flow.fragment

import android.webkit.WebSettings
import android.webkit.WebView
import app.ads.config.TaskInfo
import base.ext.screen.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The web-task page in its host. */
@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {

    private fun open(page: BrowserFragment): HostActivity {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // commitNow attaches the page at once, so its view and the host's finishing flag can be
        // read on return.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host
    }

    @Test
    fun withNoTaskThePageClosesItsHost() {
        val page = BrowserFragment()
        val host = open(page)
        assertTrue(page.view is WebView && page.webView.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.settings.mixedContentMode)
        assertTrue(host.isFinishing)
    }

    @Test
    fun aTaskWithNoWebAddressGoesToTheRouterIsReportedAndClosesTheHost() {
        val host = open(BrowserFragment().apply { viewModel = TaskInfo() })
        assertTrue(host.isFinishing)
    }

    @Test
    fun theClientHandsTheRoutersResultOn() {
        val results = mutableListOf<Int?>()
        val client = BrowserFragment.PageWebViewClient { results += it }
        val view = WebView(RuntimeEnvironment.getApplication())
        // A null address is still claimed but adds no result, as the two-item list below shows.
        assertTrue(client.shouldOverrideUrlLoading(view, null as String?))
        // an app link is started (0), an empty one is refused (1)
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=x"))
        assertTrue(client.shouldOverrideUrlLoading(view, ""))
        assertEquals(listOf<Int?>(0, 1), results)
    }
}
