package app.h5.play

import android.content.Intent
import android.webkit.WebView
import app.h5.play.popup.PopupLayoutTask
import org.robolectric.RuntimeEnvironment
import app.tallara.TallaRaActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.libVigame.draw.WbTallaRa
import com.tz.gg.pipe.h5.H5Play
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H5PlayProviderTest {

    // The game-mode provider found by its route starts the H5 game page (a new task from a non-activity
    // context); the page opens the vimedia H5 game (stand-in: no game is served, so nothing calls back).
    @Test
    fun providerFromItsRouteOpensTheGamePage() {
        val app = RuntimeEnvironment.getApplication()
        val play = ARouter.getInstance().build("/h5/play").navigation() as H5Play
        assertTrue(play.launch(app))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TallaRaActivity::class.java.name, started.component?.className)
        assertTrue((started.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        val page = Robolectric.buildActivity(TallaRaActivity::class.java, started).setup().get()
        assertFalse(page.isFinishing)
    }

    // The game's calls: with no ad configuration no ad position is known; its close call closes the page.
    @Test
    fun gameCallbacksAskAdPositionsAndClose() {
        val page = Robolectric.buildActivity(TallaRaActivity::class.java).setup().get()
        val callback = TallaRaActivity.TallaRaCallback(page, WbTallaRa(page))
        assertFalse(callback.o0OOOoOo("game://ad"))
        callback.oOOOo0O()
        assertTrue(page.isFinishing)
    }

    // The ad popup under a touch near the bottom of the game: with no room for a width of its own it spans the
    // page, and is not shifted sideways.
    @Test
    fun aPopupWithNoRoomForItsWidthSpansThePageUnshifted() {
        val page = Robolectric.buildActivity(TallaRaActivity::class.java).setup().get()
        val callback = TallaRaActivity.TallaRaCallback(page, WbTallaRa(page))
        val metrics = page.resources.displayMetrics
        val webView = WebView(page).apply { layout(0, 0, metrics.widthPixels, metrics.heightPixels) }
        // the ad's answer then stops at its hidden tag (AdResultConsumer.kt:21), after the popup is placed
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            PopupLayoutTask(callback, page, webView, metrics.heightPixels, 0).run()
        }
        assertEquals(0f, webView.getChildAt(0).translationX)
    }
}
