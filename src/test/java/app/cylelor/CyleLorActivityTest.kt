package app.cylelor

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.home.menu.config.Category
import app.home.menu.config.Track
import app.cleanup.cylelor.databinding.CyleLorBinding
import app.meldedor.cleanup.ui.CleanupPageFragment
import app.meldedor.media.CyleLorViewModel
import app.meldedor.ui.CleanClickListener
import app.meldedor.ui.DocumentCleanFragment
import app.meldedor.ui.FirstTabPrimaryAction
import app.meldedor.ui.FirstTabSecondaryAction
import app.meldedor.ui.SecondTabPrimaryAction
import app.meldedor.ui.SecondTabSecondaryAction
import app.meldedor.ui.ThirdTabFifthAction
import app.meldedor.ui.ThirdTabFirstAction
import app.meldedor.ui.ThirdTabFourthAction
import app.meldedor.ui.ThirdTabSecondAction
import app.meldedor.ui.ThirdTabSixthAction
import app.meldedor.ui.ThirdTabThirdAction
import app.meldedor.ui.TabSelectListener
import app.meldedor.ui.TabSelectListener2
import app.meldedor.ui.ImageCleanFragment
import app.tab.state.SelectionStore
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.cyleLor.VideoCleanFragment
import com.vellafen.module.widget.dialog.NormalDialogFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    // The document page stops before it hands its tabs their sort choices; made as it makes them, each choice sets
    // the sort or filter flag that the page's document lists follow.
    @Test
    fun documentTabChoicesSetTheSortFlag() {
        val page = start(4).currentFragment as DocumentCleanFragment
        for ((choice, flag) in listOf(
            FirstTabPrimaryAction(page) to 1, FirstTabSecondaryAction(page) to 2,
            SecondTabPrimaryAction(page) to 4, SecondTabSecondaryAction(page) to 8,
            ThirdTabFirstAction(page) to 16, ThirdTabSecondAction(page) to 32, ThirdTabThirdAction(page) to 128,
            ThirdTabFourthAction(page) to 256, ThirdTabFifthAction(page) to 64, ThirdTabSixthAction(page) to 512,
        )) {
            choice()
            assertEquals(flag, page.model.sortType.value)
        }
    }

    // The document page's clean button (set after the stop above) asks first; on confirm it deletes the picked
    // files, takes them off the scan group and out of the pick. The page sits in a child fragment manager here, so
    // that showing the dialog does not make the activity's manager build the stopped page's view again.
    @Test
    fun documentCleanDeletesThePickedFilesOnConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, null).commitNow()
        val page = DocumentCleanFragment()
        val stop = runCatching { host.childFragmentManager.beginTransaction().add(page, null).commitNow() }
        assertTrue(stop.exceptionOrNull() is NullPointerException)
        val file = File.createTempFile("doc", ".txt").apply { writeText("12345") }
        val track = Track(title = "doc", sizeBytes = 5, filePath = file.path)
        page.model.category = Category(size = 5, items = mutableListOf(track))
        SelectionStore.getInstance().addSelections(listOf(track), true)

        CleanClickListener(page).onClick(null)
        ShadowLooper.idleMainLooper()
        assertTrue(file.exists())
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NormalDialogFragment>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(file.exists())
        assertEquals(0L, page.model.category!!.size)
        assertTrue(page.model.category!!.children!!.isEmpty())
        assertTrue(SelectionStore.getInstance().selectedItems.isEmpty())
    }

    // The image page's list (the image page stops first, see above), given its type list under the hidden key
    // alone (its own arguments put three values there): while its scan group is empty it shows the empty hint; once
    // the group has a file, the file (no age heading: the heading flag is read under the same key).
    @Test
    fun mediaListShowsTheHintWhileItsGroupIsEmpty() {
        val files = mutableListOf<Track>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, CyleLorViewModel.Factory()).get(CyleLorViewModel::class.java)
        model.category = Category(items = files)
        val list = CleanupPageFragment().apply { arguments = Bundle().apply { putIntegerArrayList("", arrayListOf(1)) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        assertEquals(View.VISIBLE, list.mBinding.hintView.visibility)
        assertEquals(View.GONE, list.mBinding.contentView.visibility)

        files.add(Track(title = "a", durationMs = System.currentTimeMillis()))
        model.categoryState.update(model.category!!)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, list.mBinding.hintView.visibility)
        assertEquals(View.VISIBLE, list.mBinding.contentView.visibility)
        assertEquals(files, list.displayItems)
    }
}
