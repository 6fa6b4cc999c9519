/*
 * Robolectric test that calls the suspending `launchPermissionGuide`. It checks that ARouter's
 * refusal propagates as a HandlerException and that nothing is launched.
 */
package app.wifi.scan

import app.wifi.scan.ui.launchPermissionGuide
import com.alibaba.android.arouter.exception.HandlerException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionGuideLauncherTest {

    @Test
    fun stopsAtTheHiddenRouteOfTheNavigatorBeforeOpeningTheGuide() {
        // Navigator asks ARouter for its delegate under a hidden path (""), which ARouter refuses
        assertThrows(HandlerException::class.java) { runBlocking { launchPermissionGuide() } }
        // No activity was started, so the failure came before any attempt to open the guide.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
