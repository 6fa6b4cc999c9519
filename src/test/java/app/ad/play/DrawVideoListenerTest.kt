/*
 * Sends draw-video events through DrawVideoListener and clicks through AdButtonClickListener. It
 * then checks the DrawVideoController's pendingResume, playCount and layout visibility, along with
 * the calls that reach the page's DrawVideoPresenter. The page's current index is 1, so a listener
 * built with 1 acts for the current page. The click test adds a video view whose resume toggles
 * playing, an action icon, a container that counts its clicks, and a tracker over a fake player.
 * JUnit builds a new instance for each test, so every test starts with fresh fields.
 */
package app.ad.play

import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.ad.video.VideoPlayer
import app.sdk.core.feed.content.ad.AdItem
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The draw video's events go through its listener to the controller's play state and the page's presenter. */
@RunWith(RobolectricTestRunner::class)
class DrawVideoListenerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Presenter calls in order; each test ends by comparing the full list.
     */
    private val calls = mutableListOf<String>()
    private val page = BaseDialogFragment().apply {
        currentIndex = 1
        presenter = object : DrawVideoPresenter() {
            override fun playVideo() { calls.add("play") }
            override fun resumeVideo() { calls.add("resume") }
            override fun pauseVideo() { calls.add("pause") }
            override fun completeVideo() { calls.add("complete") }
        }
    }
    private val row = DrawAdViewHolder(page, context)
    private val controller = DrawVideoController().apply {
        viewHolder = row
        adData = "ad-data"
        adCommLayout = DPDrawAdCommLayout(context)
    }

    @Test
    fun aPausedVideoResumesOnceAndTheLayoutHidesAfterTwoCompletions() {
        val listener = DrawVideoListener(controller, 1)
        listener.onPlay(AdItem())
        // Play shows the controller's ad data on the row, checked by identity.
        assertSame("ad-data", row.shownAdData)
        listener.onPause(AdItem())
        // before any completion the pause keeps the resume pending
        assertTrue(controller.pendingResume)
        listener.onResume(AdItem())
        assertFalse(controller.pendingResume)
        listener.onComplete(AdItem())
        assertEquals(View.VISIBLE, controller.adCommLayout.visibility)
        // The first completion left the layout visible; after the second, playCount reads 0 and
        // the layout is gone.
        listener.onComplete(AdItem())
        assertEquals(0, controller.playCount)
        assertEquals(View.GONE, controller.adCommLayout.visibility)
        // once completed, a pause no longer leaves a resume pending
        listener.onPause(AdItem())
        assertFalse(controller.pendingResume)
        assertEquals(listOf("play", "pause", "resume", "complete", "complete", "pause"), calls)
    }

    @Test
    fun aPageThatIsNotCurrentKeepsItsPendingResume() {
        controller.pendingResume = true
        // Index 4 is not the current page 1: the presenter still resumes, but the pending flag
        // stays set.
        DrawVideoListener(controller, 4).onResume(AdItem())
        assertTrue(controller.pendingResume)
        assertEquals(listOf("resume"), calls)
    }

    @Test
    fun aClickOnAStoppedAutoPlayVideoGoesToTheAdContainer() {
        var playing = false
        var containerClicks = 0
        controller.videoTracker = object : DrawVideoController.VideoView {
            override fun isPlaying() = playing
            override fun resumeVideo() { playing = !playing }
        }
        controller.actionIcon = ImageView(context)
        controller.adContainer = View(context).apply { setOnClickListener { containerClicks++ } }
        controller.adVideo = AdVideoTracker(object : VideoPlayer {
            override fun isPlaying() = false
            override fun postEvent(event: String) { calls.add(event) }
            override fun sendEvent(event: String) { calls.add(event) }
        })
        // With auto play on, the click is passed to the container's own click listener.
        controller.autoPlay = true
        val ad = app.ad.core.AdItem { "req-1" }
        AdButtonClickListener(controller, ad).onClick(controller.actionIcon)
        assertEquals(1, containerClicks)
        controller.autoPlay = false
        // With auto play off and the video not playing, the click toggles the video view to
        // playing.
        AdButtonClickListener(controller, ad).onClick(controller.actionIcon)
        // the switch started the video: the icon hides and the ad collapses
        assertEquals(View.GONE, controller.actionIcon.visibility)
        // Now that it is playing, the click toggles it back, shows the icon, records this ad as
        // expanded and sends a continue event to the player.
        AdButtonClickListener(controller, ad).onClick(controller.actionIcon)
        assertEquals(View.VISIBLE, controller.actionIcon.visibility)
        assertSame(ad, controller.expandedAd)
        assertEquals(listOf("onADVideoContinue"), calls)
        // With clicks disabled nothing changes: the icon stays visible and the container count
        // stays at 1.
        controller.clickable = false
        AdButtonClickListener(controller, ad).onClick(controller.actionIcon)
        assertEquals(View.VISIBLE, controller.actionIcon.visibility)
        assertEquals(1, containerClicks)
        // Runs the tasks the clicks posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
