/*
 * Passes activity results straight to ApResultListener and reads WifiApViewModel's
 * loadingLiveData. A null result leaves it unset; any other result posts a Success whose data says
 * whether the result was OK.
 */
package app.ui.scenes.header

import androidx.activity.result.ActivityResult
import com.base.lib.core.arch.livedata.DataResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The write-settings page's answer (no line registers this callback) becomes the hotspot's loading state. */
@RunWith(RobolectricTestRunner::class)
class ApResultListenerTest {

    @Test
    fun onlyAnOkAnswerLetsTheStepsGoOnAndNoAnswerLeavesTheState() {
        val model = WifiApViewModel()
        val listener = ApResultListener(model)
        listener.onActivityResult(null)
        assertNull(model.loadingLiveData.value)

        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, and only -1 gives true.
        listener.onActivityResult(ActivityResult(-1, null))
        assertEquals(true, (model.loadingLiveData.value as DataResult.Success).data)
        listener.onActivityResult(ActivityResult(0, null))
        assertEquals(false, (model.loadingLiveData.value as DataResult.Success).data)
    }
}
