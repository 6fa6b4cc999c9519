/*
 * Checks that ExpiryCheck reports an ad as due only once its loader's last load is older than the
 * refresh interval.
 */
package ads.loader.timer

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiryCheckTest {

    @Test
    fun anAdIsDueForRefreshOnlyOnceItsIntervalHasPassed() {
        val loader = AdLoader<Any>().apply { refreshInterval = 60_000L }
        val check = ExpiryCheck<Any, Boolean>(loader)
        loader.lastLoadTime = System.currentTimeMillis()
        assertEquals(false, check.apply(Unit))
        // 61 000 ms back passes the 60 000 ms interval.
        loader.lastLoadTime = System.currentTimeMillis() - 61_000L
        assertEquals(true, check.apply(Unit))
    }
}
