package app.scenes.landing.header

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.scenes.model.NetworkSpeedScenes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory

/** The report header's guide (no line adds this listener): once laid out, the guide's finger moves to the new layout. */
@RunWith(RobolectricTestRunner::class)
class LayoutChangeListenerTest {

    @Test
    fun aLayoutReplacesTheGuideAnimationOnceAndStopsListening() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the header's guide names the first scene recommended next
        ViewModelProvider(host, ViewModelFactory())[JunkViewModel::class.java].scene =
            NetworkSpeedScenes().apply { sceneIds = listOf(4) }
        val page = ConnectingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val old = page.sceneId
        val guide = page.headerBinding().tvGuide
        guide.addOnLayoutChangeListener(LayoutChangeListener(page))
        guide.layout(0, 0, 100, 40)
        val shown = page.sceneId
        assertNotNull(shown)
        assertEquals(page.headerBinding().layoutGuide, shown!!.parent)
        if (old != null && old !== shown) assertNull(old.parent)

        guide.layout(0, 0, 120, 40)
        assertEquals(shown, page.sceneId)
    }
}
