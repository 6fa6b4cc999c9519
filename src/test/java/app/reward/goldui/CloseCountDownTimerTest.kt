/*
 * Starts a CountDownCloseView from 3 and advances the main looper's virtual clock. After 1 s the
 * text reads 2. After 3.5 s in total the view is enabled, the countdown text is gone and the close
 * button is visible.
 */
package app.reward.goldui

import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

// The close button's countdown: the seconds count down, then the button shows and can be pressed.
@RunWith(RobolectricTestRunner::class)
class CloseCountDownTimerTest {
    @Test
    fun theCloseButtonShowsOnlyWhenTheSecondsHaveRunOut() {
        val view = CountDownCloseView(RuntimeEnvironment.getApplication())
        view.start(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3", view.countdownText.text.toString())
        assertFalse(view.isEnabled)
        assertEquals(View.GONE, view.closeButton.visibility)

        // idleFor moves the looper's clock rather than waiting, so the ticks run with no real
        // delay. The further 2500 ms lands past the 3 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("2", view.countdownText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(view.isEnabled)
        assertEquals(View.GONE, view.countdownText.visibility)
        assertEquals(View.VISIBLE, view.closeButton.visibility)
    }
}
