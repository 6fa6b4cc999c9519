package app.ui.pull

import android.animation.ValueAnimator
import com.vellafen.module.wifi.widget.PullCoverLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pull-down cover's animation (no line starts it): each frame's value becomes the cover's offset and asks a layout. */
@RunWith(RobolectricTestRunner::class)
class PullAnimatorListenerTest {

    @Test
    fun eachFrameMovesTheCoverAndAsksForALayout() {
        val cover = PullCoverLayout(RuntimeEnvironment.getApplication())
        cover.measure(0, 0)
        cover.layout(0, 0, 100, 100)
        val animator = ValueAnimator.ofInt(0, 120)
        animator.addUpdateListener(PullAnimatorListener(cover))
        animator.setCurrentPlayTime(animator.duration)
        assertEquals(120, cover.pullOffset)
        assertTrue(cover.isLayoutRequested)
    }
}
