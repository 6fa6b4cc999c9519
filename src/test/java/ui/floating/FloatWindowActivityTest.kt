/*
 * Exercises FloatWindowActivity, which shows a WindowFragment handed over through ContentHolder
 * under WindowKeys options. Each test fills ContentHolder before building the activity, and the
 * intent carries a WindowRegistry id; without the id or without a fragment the activity finishes
 * during setup. The options cover showing over the lock screen, dimming and closing on back; a
 * local KHReceiver broadcast closes the window once its receiver is registered, and stopping the
 * activity calls the fragment's onWindowStop.
 */
package ui.floating

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.data.store.memory.holder.ContentHolder
import app.module.popup.window.config.WindowKeys
import app.module.popup.window.tracker.registry.WindowRegistry
import app.module.popup.window.view.fragment.WindowFragment
import com.tz.gg.kits.kl.KHReceiver
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.floating.dialog.FloatWindowActivity

@RunWith(RobolectricTestRunner::class)
class FloatWindowActivityTest {

    class TipFragment : WindowFragment() {
        /**
         * Set by onWindowStop, so a test can see that stopping the activity reached the fragment.
         */
        var stopped = false
        override fun onWindowStop() {
            stopped = true
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun windowIntent() = Intent(app, FloatWindowActivity::class.java).putExtra(WindowRegistry.EXTRA_ID, 1)

    @Test
    fun showsTheHandedOverPageOverTheLockScreenIgnoresBackAndClosesOnAKhMessage() {
        val page = TipFragment()
        ContentHolder.obtain().apply {
            put(WindowKeys.KEY_FRAGMENT, page)
            put(WindowKeys.KEY_SHOW_WHEN_LOCKED, true)
        }
        val controller = Robolectric.buildActivity(FloatWindowActivity::class.java, windowIntent()).setup()
        val activity = controller.get()
        // The very instance handed over is hosted, and it is the only fragment.
        assertTrue(activity.supportFragmentManager.fragments.single() === page)
        val flags = activity.window.attributes.flags
        // Dimming is on here although no dim option was put; the second test turns it off with
        // KEY_DIM_BACKGROUND set to false.
        assertTrue(flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        @Suppress("DEPRECATION")
        assertTrue(flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED != 0)

        // Without KEY_CLOSE_ON_BACK the back key is not consumed and the window stays open.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(activity.isFinishing)

        // the KH receiver is tied to the window 500 ms after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Sent only after the 500 ms idle; before then the receiver is not yet registered.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(KHReceiver.ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // onWindowStop runs on stop, not on finish, so the controller is stopped before the check.
        controller.pause().stop()
        assertTrue(page.stopped)
    }

    @Test
    fun closesOnBackOnlyWhenAskedAndAtOnceWithoutAnIdOrAPage() {
        ContentHolder.obtain().apply {
            put(WindowKeys.KEY_FRAGMENT, TipFragment())
            put(WindowKeys.KEY_CLOSE_ON_BACK, true)
            put(WindowKeys.KEY_DIM_BACKGROUND, false)
        }
        val activity = Robolectric.buildActivity(FloatWindowActivity::class.java, windowIntent()).setup().get()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND == 0)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)

        val noId = Robolectric.buildActivity(FloatWindowActivity::class.java, Intent(app, FloatWindowActivity::class.java))
        assertTrue(noId.setup().get().isFinishing)
        // no page handed over: closes, and stops without one
        val noPage = Robolectric.buildActivity(FloatWindowActivity::class.java, windowIntent()).setup()
        assertTrue(noPage.get().isFinishing)
        // Stopping and destroying an activity that never got a page must not throw.
        noPage.pause().stop().destroy()
    }
}
