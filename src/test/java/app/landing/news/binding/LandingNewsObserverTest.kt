/*
 * Drives LandingNewsObserver by hand against a ConnectingFragment whose view was inflated inside a
 * ScenesLandingActivity. Each onChanged call is checked against the status layout's text and row
 * visibility.
 */
package app.landing.news.binding

import android.app.Application
import android.view.View
import app.module.scenes.scene.junk.ui.ConnectingFragment
import app.scenes.model.NetworkSpeedScenes
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scenes animation page's status watcher, on the page as it stands after its hidden tip colour. */
@RunWith(RobolectricTestRunner::class)
class LandingNewsObserverTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = ScenesManager.getInstance()

    @Test
    fun shownShowsTheStatusTextHiddenHidesItsRowOnlyWhileTheTextShows() {
        manager.register(NetworkSpeedScenes())
        // Starting scene 4 through the manager records an activity intent on the application
        // shadow, and that intent is then used to build the landing activity.
        manager.startScene(app, 4)
        val activity = Robolectric.buildActivity(ScenesLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = ConnectingFragment()
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(R.id.scene_landing_content, page).commitNow()
        }
        // Adding the page throws, yet its binding is read afterwards, so the view already exists
        // by the time of the failure.
        val status = ConnectingFragment.getBindingOf(page).statusLayout
        // The text starts GONE so that false leaves the row visible; once true has shown the text,
        // null hides the row as INVISIBLE.
        status.statusText.visibility = View.GONE
        LandingNewsObserver<Boolean?>(page).onChanged(false)
        assertEquals(View.VISIBLE, status.root.visibility)
        LandingNewsObserver<Boolean?>(page).onChanged(true)
        assertEquals(View.VISIBLE, status.statusText.visibility)
        LandingNewsObserver<Boolean?>(page).onChanged(null)
        assertEquals(View.INVISIBLE, status.root.visibility)
    }
}
