/*
 * Drives an ad load listener through its SDK callbacks and checks the statuses it reports and the
 * shared ad cache it fills. Each test starts with the request cache holding only the native param
 * and ends by clearing the cache entries, so a filled ad serves the facade's next request for that
 * position but never carries into another test.
 */
package ad.listener

import ad.load.state.AdCache
import ad.loader.core.BaseDialogFragment
import ad.slot.info.AdParam
import ad.slot.info.AdParamList
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ad.loader.core.AdLoader as Facade
import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiStatus

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    // The native-type name is a hidden string; its stand-in reads "", so type "" is the cached (native) type.
    private val native = AdParam("feed", "", "unit-feed")
    private val statuses = mutableListOf<AdStatus>()

    /**
     * Records each reported status, in order, for the assertions.
     */
    private fun listener(param: AdParam) = object : AdLoader(param) {
        override fun reportStatus(status: AdStatus, message: String) {
            statuses += status
        }
    }

    @Before
    fun setUp() {
        BaseDialogFragment.getInstance().requestCache.update(Resource(0, null, AdParamList(listOf(native))))
    }

    @After
    fun tearDown() {
        // The cache is a singleton, so without this an ad cached in one test would answer another
        // test's request.
        AdCache.getInstance().entriesByKey.clear()
    }

    @Test
    fun anAdTheSdkFillsIsCachedAndServesTheFacadesNextRequest() {
        val loader = listener(native)
        loader.startLoad()
        val filled = ADParam(positionName = "feed", ecpm = 7)
        // onShow delivers the filled ad before completion; compare the unfilled completion below,
        // which reports LOAD_FAILED.
        loader.onShow(filled)
        loader.onLoadComplete()
        // the load succeeded once: the completion adds no failure
        assertEquals(listOf(AdStatus.LOADING, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), statuses)
        assertEquals(filled, AdCache.getInstance().entriesByKey[native.value]!!.single().adParam)

        val results = mutableListOf<ApiStatus>()
        Facade.getInstance().loadAd("feed", Callback2 { results += it.status })
        // The callback has run before loadAd returns: the answer comes from the cache, with no SDK
        // call in the test.
        assertEquals(listOf(ApiStatus.LOADED), results)
    }

    @Test
    fun aLoadWithoutFillOrATimeoutFailsAndAnAdOfAnotherTypeIsNotCached() {
        val other = AdParam("splash", "splash", "unit-splash")
        val loader = listener(other)
        loader.onShow(ADParam(positionName = "splash"))
        // A splash-type param differs from the native one, so its fill is not stored.
        assertNull(AdCache.getInstance().entriesByKey[other.value])

        statuses.clear()
        // Fresh listeners that never saw onShow: completion and timeout both end as a failure.
        listener(native).onLoadComplete()
        assertEquals(listOf(AdStatus.LOAD_FAILED, AdStatus.LOAD_END), statuses)

        statuses.clear()
        listener(native).onTimeout()
        assertEquals(listOf(AdStatus.LOAD_FAILED, AdStatus.LOAD_END), statuses)
    }
}
