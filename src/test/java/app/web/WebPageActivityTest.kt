/*
 * Runs WebPageActivity with no extras, which makes it finish at once, yet still uses its view
 * model to set up a WebView and go through the file-chooser round trip. A standalone
 * WebViewManager then drives the page client's load and link callbacks. The chooser's
 * ValueCallback waits in the view model's fileCallback until the activity result arrives, then
 * gets the chosen Uri array or null and is cleared. loadingState reports each finished load as an
 * Event or an ErrorEvent, which the test reads after idling the main looper.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import app.web.client.WebViewManager
import com.base.kit.lib.arch.state.Holder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The web page host and its page clients (links, load results, the file chooser). */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    @Test
    fun withoutPageParamsTheHostClosesYetHandsAChosenFileToThePage() {
        val activity = Robolectric.buildActivity(WebPageActivity::class.java).setup().get()
        // With no page params in the intent, the activity finishes during setup, but its view
        // model can still be used.
        assertTrue(activity.isFinishing)

        val chosen = mutableListOf<Array<Uri>?>()
        val web = WebView(activity)
        activity.viewModel.setupWebView(web, null, null, false)
        // The view set up this way never allows mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // onShowFileChooser returns true to claim the request, and starts a picker for a result
        // under the view model's fileRequestCode, which the returning result is matched against.
        assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { chosen += it }, null))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(activity.viewModel.fileRequestCode, request.requestCode)

        val file = Uri.parse("content://files/1")
        // Feeding the result back through the activity's shadow routes it to the stored callback,
        // and a single data Uri becomes a one-element array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), chosen.single()!!.toList())
        assertNull(activity.viewModel.fileCallback)

        // a chooser that answers OK without a single file (no data, or several picked) hands the page nothing
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { chosen += it }, null)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // An OK result with null data reaches the callback as null, and fileCallback is cleared
        // all the same.
        assertNull(chosen.last())
        assertNull(activity.viewModel.fileCallback)
    }

    /**
     * isForMainFrame returns true, so an error reported with this request belongs to the page
     * itself.
     */
    private val mainFrame = object : WebResourceRequest {
        override fun getUrl() = Uri.parse("https://site.test/")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun pageClientsReportLoadsAndKeepLinksOutOfThePage() {
        val manager = WebViewManager()
        val web = WebView(RuntimeEnvironment.getApplication())
        manager.setupWebView(web, null, null, false)
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, "https://site.test/", null)
        client.onReceivedError(web, mainFrame, null)
        client.onPageFinished(web, "https://site.test/")
        ShadowLooper.idleMainLooper()
        // The error reported between start and finish turns the finished load into an ErrorEvent.
        assertTrue(manager.loadingState.value is Holder.ErrorEvent)
        // the next load starts clean
        client.onPageStarted(web, "https://site.test/", null)
        client.onPageFinished(web, "https://site.test/")
        ShadowLooper.idleMainLooper()
        assertTrue(manager.loadingState.value is Holder.Event)
        // no scheme is on the allowed list, so every link with a scheme stays out of the page
        assertTrue(client.shouldOverrideUrlLoading(web, "https://site.test/next"))
        // A relative address has no scheme, so it is left to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, "next.html"))

        // Set up again with the last argument true, the client hands a scheme link to an outside
        // app: tel:123 is overridden and started as an activity carrying that Uri.
        manager.setupWebView(web, null, null, true)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:123"))
        val outside = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("tel:123"), outside.data)
    }
}
