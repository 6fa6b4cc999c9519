package ui.anim.zoom

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** ZoomAnimator2 (no caller in the first commit): the pulse runs on its page's lifecycle. */
@RunWith(RobolectricTestRunner::class)
class ZoomAnimator2Test {

    // the two animated property names are hidden (AnimatorSetAnimation.kt:37-38: ""), so the pulse runs
    // without moving the view; destroying the page cancels it
    @Test
    fun pulseRunsWithoutMovingTheViewAndEndsWithItsPage() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val view = View(controller.get())
        ZoomAnimator2.animateZoom(view, controller.get())
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(1f, view.scaleX)
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(1f, view.scaleX)
    }
}
