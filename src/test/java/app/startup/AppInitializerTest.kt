package app.startup

import androidx.appcompat.app.AppCompatActivity
import app.lifecycle2.ForegroundTracker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    class PlainActivity : AppCompatActivity()

    @Test
    fun theStartUpModuleTracksForegroundAndBackground() {
        // the application ran the manifest's start-up modules, AppInitializer among them
        val tracker = ForegroundTracker.InstanceHolder.instance
        assertTrue(tracker.initialized.get())
        assertTrue(tracker.listeners.any { it is ForegroundListener })
        // one tracker a process: tie it to this test's application as the start-up does
        tracker.initialized.set(false)
        tracker.startedCount.set(0)
        tracker.inBackground = true
        AppInitializer().onCreate(RuntimeEnvironment.getApplication())

        val controller = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertFalse(tracker.inBackground)
        controller.pause().stop()
        assertTrue(tracker.inBackground)
    }
}
