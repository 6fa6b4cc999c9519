/*
 * Tests the activity lifecycle callbacks that ConnectingFragment provides, using a test activity
 * that implements AppFileInfo. onActivityStopped records whether the app left the foreground.
 * onActivityResumed reads the two fields that a stop leaves behind, wasStopped and
 * backgroundStartTime, and for an AppFileInfo screen that was away more than 20 s it goes on to
 * ask for the ad dialog. The tests pin the exact exception type and the file:line where each call
 * throws.
 */
package app.core.feature.collector

import androidx.fragment.app.FragmentActivity
import app.base.api.ui.common.AppFileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResumeAdCallbacksTest {

    class AdScreen : FragmentActivity(), AppFileInfo

    /**
     * Formats the top stack frame as "file:line" so that a test can pin where a failure arose. A
     * null error throws here, which fails the test.
     */
    private fun siteOf(error: Throwable?) = error!!.stackTrace[0].let { "${it.fileName}:${it.lineNumber}" }

    @Test
    fun aStopAsksWhetherTheAppLeftTheForegroundAndStopsAtTheHiddenServiceName() {
        // Uses the instance from the lazy holder. The second test builds its own instance, so the
        // fields it sets stay apart from this one.
        val callbacks = ConnectingFragment.lazyHelper.value
        val screen = Robolectric.buildActivity(AdScreen::class.java).setup().get()
        // the activity service's name is hidden (ActivityUtils.kt:99): no service, a NullPointerException
        val error = runCatching { callbacks.onActivityStopped(screen) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertEquals("ActivityUtils.kt:101", siteOf(error))
    }

    @Test
    fun backAfterMoreThan20sAnAdScreenAsksForTheAdDialogAndStopsAtItsHiddenTag() {
        val callbacks = ConnectingFragment()
        val screen = Robolectric.buildActivity(AdScreen::class.java).setup().get()
        // as a stop in the background leaves them
        callbacks.wasStopped = true
        // 21 000 ms back puts the break just over the 20 s limit; the 5 000 ms case below stays
        // under it.
        callbacks.backgroundStartTime = System.currentTimeMillis() - 21_000L
        val error = runCatching { callbacks.onActivityResumed(screen) }.exceptionOrNull()
        assertTrue(error is ArrayIndexOutOfBoundsException)
        assertEquals("ConnectingFragment.kt:57", siteOf(error))
        // a short break, or a screen without the ad, shows nothing and clears the stop
        callbacks.backgroundStartTime = System.currentTimeMillis() - 5_000L
        callbacks.onActivityResumed(screen)
        assertFalse(callbacks.wasStopped)
        callbacks.wasStopped = true
        callbacks.backgroundStartTime = System.currentTimeMillis() - 21_000L
        // A plain FragmentActivity is not an AppFileInfo, so even after a long break nothing is
        // asked for, yet wasStopped is still cleared.
        callbacks.onActivityResumed(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertFalse(callbacks.wasStopped)
    }
}
