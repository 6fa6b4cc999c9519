package ui.anim.zoom

import android.view.View
import app.animation.lifecycle.driver.AnimationEvent
import app.animation.lifecycle.driver.AnimatorSetAnimation
import app.animation.lifecycle.driver.PrimaryPropertyTween
import app.animation.lifecycle.driver.SecondaryPropertyTween
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    // an animation cancelled and started again runs without its released listener
    @Test
    fun aCancelledAnimationStartsAgain() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val view = View(controller.get())
        for (animation in listOf(
            AnimatorSetAnimation(controller.get()) {}, PrimaryPropertyTween(controller.get()) {},
            SecondaryPropertyTween(controller.get()) {},
        )) {
            animation.start(view, 100L, 1f, 2f)
            animation.cancel()
            animation.start(view, 100L, 1f, 2f)
            animation.cancel()
        }
    }

    // starting the endless pulse again cancels the running one, which would otherwise run on unreachable
    @Test
    fun startingAgainCancelsTheRunningPulse() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val events = ArrayList<AnimationEvent?>()
        val animation = AnimatorSetAnimation(controller.get()) { it.observeForever { e -> events.add(e) } }
        val view = View(controller.get())
        animation.start(view, 100L, 1f, 2f)
        animation.start(view, 100L, 1f, 2f)
        assertTrue(events.any { it is AnimationEvent.CancelEvent })
    }
}
