/*
 * Checks two gates that stand before a page ad load. keyCheckCoroutine loads only when the
 * section's checkVisible is true for the key. ConsentCheckCoroutine loads only when the policy
 * allows the page name. The loader records each request in `loads` instead of loading it, with
 * createRequest naming the key, so the assertions read exactly what would have been loaded. JUnit
 * makes a new instance for each test, so `loads` starts empty every time.
 */
package app.ads.fragment

import ads.loader.timer.AdLoader
import app.ads.consent.check.ConsentCheckCoroutine
import app.ads.sdk.pipe.policy.check.ConsentPolicy
import app.cache.data.ResultItem
import app.news.tabs.PageTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageAdChecksTest {

    private val loads = mutableListOf<Any?>()
    /**
     * Overriding loadAsync keeps every load inside the test; createRequest turns key "home" into
     * "request for home".
     */
    private val loader = object : AdLoader<Any>() {
        override fun createRequest(key: String?): Any = "request for $key"
        override fun loadAsync(request: Any?) {
            loads += request
        }
    }

    /**
     * A section that is visible only when checkVisible gets exactly the given value.
     */
    private class Section(private val visibleFor: String) : PageTab() {
        /**
         * The item is filler; only checkVisible affects these gates.
         */
        override fun createItem() = ResultItem(0, "", "", "", "", "", "", "", "")
        override suspend fun checkVisible(data: Any?) = data == visibleFor
    }

    @Test
    fun theKeyCheckLoadsTheKeysRequestOnlyWhenTheSectionShowsForIt() = runBlocking {
        // "other" does not match "home", so nothing is loaded; the matching call then loads
        // exactly one request built from the key.
        keyCheckCoroutine(loader, Section(visibleFor = "home"), "other")
        assertEquals(emptyList<Any?>(), loads)
        keyCheckCoroutine(loader, Section(visibleFor = "home"), "home")
        assertEquals(listOf<Any?>("request for home"), loads)
    }

    @Test
    fun theConsentCheckLoadsOnlyWhatThePolicyAllows() = runBlocking {
        val policy = object : ConsentPolicy {
            override suspend fun isAllowed(pageName: String) = pageName == "news"
        }
        // The policy refuses "video" and allows only "news", so only the second run adds a
        // request.
        ConsentCheckCoroutine(loader, policy, "video").run()
        assertEquals(emptyList<Any?>(), loads)
        ConsentCheckCoroutine(loader, policy, "news").run()
        assertEquals(listOf<Any?>("request for news"), loads)
    }
}
