package app.cylelor

import android.content.Intent
import android.view.View
import app.cleanup.cylelor.databinding.CyleLorBinding
import app.meldedor.cleanup.ui.CleanupPageFragment
import app.meldedor.media.CyleLorViewModel
import app.meldedor.ui.DocumentCleanFragment
import app.meldedor.ui.TabSelectListener
import app.meldedor.ui.TabSelectListener2
import app.meldedor.ui.ImageCleanFragment
import app.tab.state.SelectionStore
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.cyleLor.VideoCleanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J22: the media clean page (images, videos, documents) opens from its route with the child page asked for. */
@RunWith(RobolectricTestRunner::class)
class CyleLorActivityTest {

    private val stops = ArrayList<Throwable>()
    private val handler = Thread.currentThread().uncaughtExceptionHandler

    @After
    fun restore() {
        Thread.currentThread().uncaughtExceptionHandler = handler
        SelectionStore.getInstance().clearSelection()
    }

    // The page reads its mode and its child page under the same hidden extra key (""): the test's value is both.
    private fun start(child: Int): CyleLorActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/mc/activity/cyleLor").withInt("", child).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stops.add(e) }
        val controller = Robolectric.buildActivity(CyleLorActivity::class.java, intent)
        try {
            controller.setup()
        } catch (e: Throwable) {
            stops.add(e)
        }
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    // The root cause of the first stop, and the class and method it was thrown in.
    private fun stop(): Pair<Throwable, StackTraceElement> {
        val root = generateSequence(stops.first()) { it.cause }.last()
        return root to root.stackTrace.first()
    }

    // Child 2, 3 and 4 host the image, video and document pages (the tip button only on the first two). The image
    // page's list reads its type list under a hidden argument key, finds none and stops; the video and document pages
    // add their tab listener before their tabs get their custom views, so the first tab selection casts null.
    @Test
    fun eachChildOpensItsPageThenStops() {
        for ((child, page, at) in listOf(
            Triple(2, ImageCleanFragment::class.java, CleanupPageFragment::class.java.name + ".initData"),
            Triple(3, VideoCleanFragment::class.java, TabSelectListener::class.java.name + ".onTabSelected"),
            Triple(4, DocumentCleanFragment::class.java, TabSelectListener2::class.java.name + ".onTabSelected"),
        )) {
            stops.clear()
            val activity = start(child)
            assertTrue(page.isInstance(activity.currentFragment))
            assertEquals(child, activity.viewModel<CyleLorViewModel>().mode)
            assertEquals(child != 4, activity.binding<CyleLorBinding>().tipView.visibility == View.VISIBLE)
            val (root, site) = stop()
            assertTrue(root is NullPointerException)
            assertEquals(at, site.className + "." + site.methodName)
        }
    }
}
