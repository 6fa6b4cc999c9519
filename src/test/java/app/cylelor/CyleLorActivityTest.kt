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
import app.cleanup.cylelor.R as CyleLorR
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
import app.meldedor.ui.DocumentSortFragment
import app.meldedor.ui.ImageCleanFragment
import app.tab.state.SelectionStore
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.cyleLor.VideoCleanFragment
import com.vellafen.module.widget.TxTab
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

/** The media clean page (images, videos, documents) opens from its route with the child page asked for. */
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
            ShadowLooper.idleMainLooper()
        } catch (e: Throwable) {
            stops.add(e)
        }
        return controller.get()
    }

    // The root cause of the first stop, and the class and method it was thrown in.
    private fun stop(): Pair<Throwable, StackTraceElement> {
        val root = generateSequence(stops.first()) { it.cause }.last()
        return root to root.stackTrace.first()
    }

    // Child 2, 3 and 4 host the image, video and document pages (the tip button only on the first two). The image
    // page's list reads its type list under a hidden argument key, finds none and stops. The video and document
    // pages give each tab its sort pop-up (the first selection, before the custom views, shows none) and set their
    // clean button; then the first list of their pager stops at its hidden argument key in the same way.
    // (one test a page: a stopped pager stops again at each frame of the test's later pages)
    @Test
    fun imageChildOpensItsPageThenStops() = opensThenStops(2, ImageCleanFragment::class.java, CleanupPageFragment::class.java)

    @Test
    fun videoChildOpensItsPageThenStops() = opensThenStops(3, VideoCleanFragment::class.java, CleanupPageFragment::class.java)

    @Test
    fun documentChildOpensItsPageThenStops() = opensThenStops(4, DocumentCleanFragment::class.java, DocumentSortFragment::class.java)

    private fun opensThenStops(child: Int, page: Class<*>, stopsIn: Class<*>) {
        val activity = start(child)
        assertTrue(page.isInstance(activity.currentFragment))
        // the page's own pages are its children, not the activity's
        assertEquals(listOf(activity.currentFragment), activity.supportFragmentManager.fragments)
        assertEquals(child, activity.viewModel<CyleLorViewModel>().mode)
        assertEquals(child != 4, activity.binding<CyleLorBinding>().tipView.visibility == View.VISIBLE)
        val (tabLayout, tabs, clean) = when (val p = activity.currentFragment) {
            is VideoCleanFragment -> Triple(VideoCleanFragment.bindingOf(p).tabLayout, p.tabs, VideoCleanFragment.bindingOf(p).cleanButton)
            is DocumentCleanFragment -> Triple(p.binding.tabLayout, p.tabs, p.binding.cleanView)
            else -> Triple(null, emptyList<TxTab>(), null)
        }
        if (tabLayout != null) {
            assertEquals(tabs, (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.customView })
            assertTrue(clean!!.hasOnClickListeners())
        }
        val (root, site) = stop()
        assertTrue(root is NullPointerException)
        assertEquals(stopsIn.name + ".initData", site.className + "." + site.methodName)
    }

    // Re-made by the system (a rotation), the page keeps the child page the system restored (a plain one here, as
    // each of its own stops at its list) and hands results to it, instead of adding its page again.
    @Test
    fun aRecreatedPageKeepsThePageTheSystemRestored() {
        val app = RuntimeEnvironment.getApplication()
        val first = Robolectric.buildActivity(CyleLorActivity::class.java, Intent(app, CyleLorActivity::class.java).putExtra("", 0)).setup()
        first.get().supportFragmentManager.beginTransaction().add(CyleLorR.id.container, Fragment()).commitNow()
        val state = Bundle()
        first.saveInstanceState(state)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, Intent(app, CyleLorActivity::class.java).putExtra("", 4))
            .setup(state).get()
        val pages = activity.supportFragmentManager.fragments
        assertEquals(listOf(activity.currentFragment), pages)
        assertFalse(pages.single() is DocumentCleanFragment)
    }

    // The document page's tabs get their sort choices (made here as the page makes them): each choice sets the
    // sort or filter flag that the page's document lists follow.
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

    // The document page's clean button asks first; on confirm it deletes the picked files, takes them off the scan
    // group and out of the pick. The page sits in a child fragment manager here, so that its lists (in the
    // activity's manager) are not built, and do not stop, when the dialog shows.
    @Test
    fun documentCleanDeletesThePickedFilesOnConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, null).commitNow()
        val page = DocumentCleanFragment()
        host.childFragmentManager.beginTransaction().add(page, null).commitNow()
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

    // Re-made by the system (a rotation), the clean's confirm dialog has lost its actions, which no bundle holds: it
    // closes instead of showing without them.
    @Test
    fun aRemadeConfirmDialogClosesInsteadOfShowingWithoutItsActions() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NormalDialogFragment.newInstance(NormalDialogFragment.DialogBean("t", "m", "ok", "no", {}, {}))
            .showNow(controller.get().supportFragmentManager, null)
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is NormalDialogFragment })
    }

    // The image page's list (the image page stops first, see above), given its type list under the hidden key
    // alone (its own arguments put three values there): while its scan group is empty it shows the empty hint; once
    // the group has a file, the file (no age heading: the heading flag is read under the same key). Removed, it
    // stops observing.
    @Test
    fun mediaListShowsTheHintWhileItsGroupIsEmptyAndStopsObservingOnceRemoved() {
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

        // removed, the list leaves no observer on the page's shared model
        activity.supportFragmentManager.beginTransaction().remove(list).commitNow()
        assertFalse(model.sortType.hasObservers() || model.categoryState.hasObservers())
    }
}
