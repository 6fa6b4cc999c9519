/*
 * Checks how a cached native ad entry becomes a view. Each test files one entry for the feed
 * position in AdCache and renders it through a template or a listener. The tests then check the
 * texts that were bound, the status and cache removal after layout, the click path through a
 * request, and what release does. setUp must run before anything renders: it seeds the config
 * holder's request cache with the single AdParam. tearDown empties the shared AdCache map, so that
 * entries from one test never reach the next.
 */
package app.ad.view.factory

import ad.listener.AdListenerImpl
import ad.load.state.AdCache
import ad.loader.core.BaseDialogFragment
import ad.slot.info.AdParam
import ad.slot.info.AdParamList
import ad.loader.core.entity.AdResult
import ad.popup.view.ContentAdViewHolder
import ad.slot.info.AdSlotInfo
import ad.ui.templates.CardButtonImageAdView
import ads.binding.CardButtonImageBinding
import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativeview.ActivityViewHost
import app.ad.nativeview.AdCacheEntry
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.container.ActivityHost
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.lang.ref.SoftReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdViewCreatorTest {

    /**
     * The one position every test uses; its value is the key under which cached() files its entry
     * in AdCache.entriesByKey.
     */
    private val native = AdParam("feed", "", "unit-feed")
    private lateinit var activity: Activity
    private lateinit var host: ActivityViewHost

    @Before
    fun setUp() {
        // Puts a Resource with code 0, holding a list with only `native`, into the config holder's
        // process-wide request cache, so lookups for the feed position find it.
        BaseDialogFragment.getInstance().requestCache.update(Resource(0, null, AdParamList(listOf(native))))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host reaches its activity only through a SoftReference to an ActivityHost, which
        // attachView in the first test depends on.
        host = ActivityViewHost().apply { activityRef = SoftReference(ActivityHost(activity)) }
    }

    @After
    fun tearDown() {
        // AdCache is a singleton, so without this clear an entry left in the map by one test would
        // still be there in the next.
        AdCache.getInstance().entriesByKey.clear()
    }

    // The render-type names are hidden strings; their stand-in reads "", so "" is the first (image) kind.
    private fun cached(renderType: String? = "") = AdCacheEntry(native, ADParam(ecpm = 7).apply {
        // These texts are what the tests read back: the title as the card's headline, the
        // call-to-action in its advertiser view, and the body as the content template's title.
        nativeData = NativeData("Fast Wi-Fi", "Body", "Install").also {
            // The render type picks the path: the default "" goes into the template, while null
            // makes the entry show the network's own view (third test).
            it.renderType = renderType
            it.mImageList = listOf("https://example.org/ad.png")
        }
    }).also { AdCache.getInstance().entriesByKey[native.value] = mutableListOf(it) }

    @Test
    fun aCachedNativeAdRendersIntoItsTemplateAndCountsAsShownOnceLaidOut() {
        val entry = cached()
        val view = entry.createAdView("feed", host, CardButtonImageAdView(), AdListenerImpl("feed"))

        val container = view as AdContainerLayout
        val binding = CardButtonImageBinding(container.getChildAt(0))
        assertEquals("Fast Wi-Fi", binding.headlineView.text)
        assertEquals("Install", binding.advertiserView.text)
        // no view of its own: the ad's image view goes into the template's media frame
        assertTrue(binding.mediaContainer.getChildAt(0) is ImageView)

        // Attaching only queues work on the main looper; idling it runs the layout callbacks that
        // mark the ad opened and take it out of the cache.
        host.attachView(view, "feed")
        shadowOf(Looper.getMainLooper()).idle()
        // laid out: the ad counts as shown and leaves the cache; attached: the SDK gets the views it reports on
        assertEquals(ADParam.ADItemStaus_Opened, entry.adParam.status)
        // The key stays in the map with an empty list, so the !! holds after the entry is removed.
        assertTrue(AdCache.getInstance().entriesByKey[native.value]!!.isEmpty())
        assertSame(container, entry.adParam.nativeData!!.boundContainer)
        assertTrue(binding.headlineView in entry.adParam.nativeData!!.boundViews)
    }

    @Test
    fun theContentTemplatesCallToActionClosesTheAdThroughItsRequest() {
        val results = mutableListOf<AdResult<AdSlotInfo>>()
        // The callback collects every result the request reports, so the assertion below proves
        // exactly one CLOSE and nothing else.
        val request = app.ad.impl.session.load.task.AdLoader(AdSlotInfo("feed"), native, Callback2 { results += it })
        val view = cached().createAdView("feed", host, ContentAdViewHolder(), request)
        assertEquals("Body", view.findViewById<TextView>(app.chat.sync.R.id.title).text)
        view.findViewById<TextView>(app.chat.sync.R.id.callToAction).performClick()
        assertEquals(listOf(AdStatus.CLOSE), results.map { it.status })
    }

    @Test
    fun anAdOfTheNetworksOwnKindShowsItsOwnViewAndAnItemWithoutMaterialFails() {
        val own = cached(renderType = null)
        val view = own.createAdView("feed", host, CardButtonImageAdView(), AdListenerImpl("feed")) as AdContainerLayout
        // The network's own kind yields a container whose adType is 4 and whose first child is the
        // ad's image view rather than a template.
        assertEquals(4, view.adType)
        assertTrue(view.getChildAt(0) is ImageView)

        // An ADParam with no native data and no template gives createAdView nothing to render, so
        // the call must throw.
        val empty = AdCacheEntry(native, ADParam())
        assertFalse(runCatching { empty.createAdView("feed", host, null, AdListenerImpl("feed")) }.isSuccess)
    }

    @Test
    fun aReleasedAdIsSpentOnlyOnceShownElseItGoesBackUnlocked() {
        val unseen = cached()
        // A lock value of 1 marks an ad held but never shown; release must reset it to 0 and keep
        // the ad usable.
        unseen.adParam.lockStatus = 1
        unseen.release()
        assertEquals(0, unseen.adParam.lockStatus)
        assertFalse(unseen.adParam.isDiscarded())

        val seen = cached()
        // tryRender counts the ad as shown, so the release that follows discards it instead of
        // returning it.
        seen.tryRender()
        seen.release()
        assertTrue(seen.adParam.isDiscarded())
    }
}
