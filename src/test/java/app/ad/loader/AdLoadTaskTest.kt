/*
 * Drives AdLoadTask against shared singletons. setUp publishes a one-entry parameter list through
 * BaseDialogFragment's request cache. Each test either seeds AdCache or leaves it empty, and a
 * BiCallback records every status and text the task reports, in order. The served case checks the
 * lock and price bookkeeping around load and release, and the empty case checks the error path.
 * tearDown empties the cache so entries never carry into the next test.
 */
package app.ad.loader

import ad.load.state.AdCache
import ad.loader.core.BaseDialogFragment
import ad.slot.info.AdParam
import ad.slot.info.AdParamList
import ad.slot.info.AdSlotInfo
import app.ad.nativeview.AdCacheEntry
import app.home.menu.config.BiCallback
import app.home.menu.config.Resource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoadTaskTest {

    // The native-type name the cache serves is a hidden string; its stand-in reads "", so type "" is that type.
    private val native = AdParam("feed", "", "unit-feed")
    /**
     * Ordered log of (status, text) pairs, compared whole, so an extra or reordered report fails
     * the test.
     */
    private val heard = mutableListOf<Pair<AdStatus, String>>()
    private val callback = object : BiCallback<AdStatus, String> {
        override fun call(first: AdStatus, second: String) { heard += first to second }
    }

    @Before
    fun setUp() {
        // Status 0, no message and a list holding only the feed parameter; this replaces whatever
        // an earlier test left in the shared request cache.
        BaseDialogFragment.getInstance().requestCache.update(Resource(0, null, AdParamList(listOf(native))))
    }

    @After
    fun tearDown() {
        AdCache.getInstance().entriesByKey.clear()
    }

    @Test
    fun aQueuedTaskIsServedTheCachedAdLocksItAndHandsItBackOnRelease() {
        val ad = AdCacheEntry(native, ADParam(ecpm = 7))
        // Seeds the singleton cache, under the parameter's value, with a single entry priced 7.
        AdCache.getInstance().entriesByKey[native.value] = mutableListOf(ad)
        val slot = AdSlotInfo("feed")
        val task = AdLoadTask(slot, native, callback)
        task.load()
        assertEquals(listOf(AdStatus.LOAD_START to "", AdStatus.LOAD_SUCCESS to ""), heard)
        // the bound ad is held for this task and its price goes to the slot
        assertEquals(1, ad.adParam.lockStatus)
        assertEquals(7, slot.flags)
        task.release()
        assertEquals(0, ad.adParam.lockStatus)
    }

    @Test
    fun withNothingCachedTheTaskEndsInAnErrorNamingItsPosition() {
        AdLoadTask(AdSlotInfo("feed"), native, callback).load()
        // Start is still reported first; the error's text is the slot's position, "feed", where a
        // success carried an empty text.
        assertEquals(listOf(AdStatus.LOAD_START to "", AdStatus.ERROR to "feed"), heard)
    }
}
