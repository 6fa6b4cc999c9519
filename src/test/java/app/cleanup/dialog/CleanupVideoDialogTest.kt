package app.cleanup.dialog

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CleanupVideoDialogTest {

    // A binned video plays in the dialog from its path; a tap on the video stops it and closes the dialog.
    @Test
    fun playsThePathAndATapStopsAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CleanupVideoDialog.newInstance("/bin/VID_1.mp4")
        dialog.show(activity.supportFragmentManager, "video")
        ShadowLooper.idleMainLooper()

        assertEquals("/bin/VID_1.mp4", shadowOf(dialog.binding.videoView).videoPath)
        dialog.binding.videoView.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("video"))
    }

    // Re-made by the system (a rotation), the dialog comes back with the same video.
    @Test
    fun aRecreatedDialogPlaysTheSamePath() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CleanupVideoDialog.newInstance("/bin/VID_2.mp4").show(controller.get().supportFragmentManager, "video")
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("video") as CleanupVideoDialog
        assertEquals("/bin/VID_2.mp4", shadowOf(dialog.binding.videoView).videoPath)
    }
}
