/*
 * Checks, under Robolectric, that asking AdDialogFragment for a new "unlock" instance with a no-op
 * callback throws while its class is set up, instead of returning a fragment.
 */
package app.ad.flow.ui.close

import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdDialogFragmentTest {

    @Test
    fun theUnlockAdPageStopsAtItsXorLoopWhenItsClassLoads() {
        // the companion's inline XOR loop writes bytes[0] of an empty array (AdDialogFragment.kt:68)
        val error = runCatching { AdDialogFragment.newInstance("unlock", Callback2<AdStatus> { }) }.exceptionOrNull()
        // runCatching turns the throw into a value, so a call that returned normally would leave
        // error null and fail here.
        assertTrue(error is ExceptionInInitializerError)
        assertTrue(error!!.cause is ArrayIndexOutOfBoundsException)
    }
}
