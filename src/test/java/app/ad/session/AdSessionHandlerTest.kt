/*
 * Tests the ad request path through the AdLoader singleton, whose value is an AdSessionHandler
 * once the app has started, and through the per-request loader task. setUp publishes two
 * parameters in the shared request cache. The first is "feed", which the queue serves from
 * AdCache; the second is "popup", which no queue takes. All answers to a test's requests land in
 * one list through a Callback2. tearDown clears the cache entries, the filter registry and the
 * type timeout map, all process-wide, so none of them leak into later tests.
 */
package app.ad.session

import ad.load.state.AdCache
import ad.loader.core.AdLoader
import ad.loader.core.BaseDialogFragment
import ad.loader.core.entity.AdResult
import ad.loader.core.filter.AdFilterRegistry
import ad.slot.info.AdParam
import ad.slot.info.AdParamList
import ad.slot.info.AdSlotInfo
import android.app.Activity
import android.os.Looper
import app.ui.container.ActivityHost
import app.ad.nativeview.AdCacheEntry
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam
import java.time.Duration
import java.util.function.Function
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSessionHandlerTest {

    // The native-type name the cache serves is a hidden string; its stand-in reads "", so type "" is that type.
    private val native = AdParam("feed", "", "unit-feed")
    /**
     * A second position, "popup", used to show a request that no queue takes and that only its
     * timeout answers.
     */
    private val unqueued = AdParam("popup", "", "")
    private val results = mutableListOf<AdResult<AdSlotInfo>>()
    private val collect = Callback2<AdResult<AdSlotInfo>> { results += it }

    @Before
    fun setUp() {
        BaseDialogFragment.getInstance().requestCache.update(Resource(0, null, AdParamList(listOf(native, unqueued))))
    }

    @After
    fun tearDown() {
        AdCache.getInstance().entriesByKey.clear()
        AdFilterRegistry.getInstance().filters.clear()
        BaseDialogFragment.getInstance().sizeMap.clear()
    }

    /**
     * Wraps each ADParam in an entry for the feed parameter and replaces the cache list under its
     * value. It returns the entries in order so tests can destructure them.
     */
    private fun cache(vararg items: ADParam) = items.map { AdCacheEntry(native, it) }.also {
        AdCache.getInstance().entriesByKey[native.value] = it.toMutableList()
    }

    @Test
    fun theStartedAppRequestsThroughTheQueueAndANetworkWithoutFillAnswersError() {
        assertTrue(AdLoader.getInstance().value is AdSessionHandler)

        // With nothing cached the call still returns true, so the request was taken, yet the
        // answer is ERROR carrying the slot "feed".
        assertTrue(AdLoader.getInstance().loadAd("feed", collect))
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
        assertEquals("feed", results[0].data.adId)
        assertFalse(AdLoader.getInstance().isReady("feed"))
    }

    @Test
    fun anAdAskedForInAHostGetsItsTypeTimeoutAndTheNoFillAnswer() {
        // The timeout is keyed by the parameter's type, and the request copies it into the slot's
        // startTime.
        BaseDialogFragment.getInstance().sizeMap[native.type] = 3000L
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val slot = AdSlotInfo("feed")
        assertNotNull(AdLoader.getInstance().requestAd(slot, ActivityHost(activity), collect))
        assertEquals(3000L, slot.startTime)
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
    }

    @Test
    fun unknownPositionOrNoConfigFailsAtOnceWithoutQueueing() {
        // An unknown position is refused with false and one ERROR. A cache update with status 1
        // and no list then refuses the known position too.
        assertFalse(AdLoader.getInstance().loadAd("nowhere", collect))
        BaseDialogFragment.getInstance().requestCache.update(Resource(1, "no config", null))
        assertFalse(AdLoader.getInstance().loadAd("feed", collect))
        assertEquals(listOf(AdStatus.ERROR, AdStatus.ERROR), results.map { it.status })
    }

    @Test
    fun aCachedAdServesTheRequestButLockedOrSpentOnesDoNot() {
        val (locked, spent) = cache(ADParam(ecpm = 5), ADParam(ecpm = 9))
        locked.adParam.lockStatus = 1
        spent.adParam.setStatusClosed()
        // With only a locked and a closed entry cached, nothing is ready.
        assertFalse(AdLoader.getInstance().isReady("feed"))
        // the spent entry is dropped from the cache, the locked one stays for its holder
        assertEquals(listOf(locked), AdCache.getInstance().entriesByKey[native.value])

        val (_, high) = cache(ADParam(ecpm = 5), ADParam(ecpm = 9))
        // Fresh entries priced 5 and 9 make the position ready.
        assertTrue(AdLoader.getInstance().isReady("feed"))
        val slot = AdSlotInfo("feed")
        val request = app.ad.impl.session.load.task.AdLoader(slot, native, collect)
        request.load()
        assertEquals(listOf(AdStatus.LOADED), results.map { it.status })
        // the best-paying unlocked entry is bound: its price goes to the slot
        assertEquals(high.adParam.ecpm, slot.flags)
    }

    @Test
    fun aServedRequestPassesClicksEveryTimeClosesOnceAndThenHandsItsAdBack() {
        val (ad) = cache(ADParam(ecpm = 3))
        val request = app.ad.impl.session.load.task.AdLoader(AdSlotInfo("feed"), native, collect)
        request.load()
        // Each click is reported, but the second closeAd is ignored, so exactly one CLOSE follows.
        request.onClick(ad.adParam)
        request.onClick(ad.adParam)
        request.closeAd()
        request.closeAd()
        assertEquals(listOf(AdStatus.LOADED, AdStatus.CLICK, AdStatus.CLICK, AdStatus.CLOSE), results.map { it.status })
        // never shown, the ad goes back to the cache unlocked rather than spent
        assertFalse(ad.adParam.isDiscarded())
        assertEquals(0, ad.adParam.lockStatus)
    }

    // The SDK reports a failed load, then the end of loading: the asker hears the failure only.
    @Test
    fun aFailedLoadIsAnsweredErrorAndItsEndAddsNothing() {
        val request = app.ad.impl.session.load.task.AdLoader(AdSlotInfo("feed"), native, collect)
        // These statuses come from the SDK-side enum, a different AdStatus from the one the
        // results carry.
        request.onStatusChanged(com.vellafen.apiimpl.ad.entity.AdStatus.LOAD_FAILED, "no fill")
        request.onStatusChanged(com.vellafen.apiimpl.ad.entity.AdStatus.LOAD_END, "")
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
    }

    @Test
    fun aBlockingFilterFailsTheRequest() {
        cache(ADParam(ecpm = 1))
        // The filter matches the feed parameter, and that match blocks the request even though an
        // entry is cached.
        AdFilterRegistry.getInstance().filters += Function<AdParam, Boolean> { it == native }
        AdLoader.getInstance().loadAd("feed", collect)
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
    }

    @Test
    fun aRequestNoQueueTakesIsAnsweredByItsTimeoutOnce() {
        AdLoader.getInstance().loadAd("popup", collect)
        // After 59 seconds there is still no answer; two more seconds cross the timeout and give
        // exactly one ERROR, so the timeout lies between 59 and 61 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(results.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
    }
}
