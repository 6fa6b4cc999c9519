package app.meldedor.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.container.ContainerActivity
import app.home.menu.config.Category
import app.home.menu.config.Track
import app.meldedor.media.CyleLorViewModel
import app.main.R
import app.net.model.Listing
import app.tab.state.SelectionStore
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.app.cleaner.R as CleanerR

/** The document list page (one tab of the document clean page) opens in the container activity. */
@RunWith(RobolectricTestRunner::class)
class DocumentSortFragmentTest {

    private val stops = ArrayList<Throwable>()
    private val handler = Thread.currentThread().uncaughtExceptionHandler

    @After
    fun restore() {
        Thread.currentThread().uncaughtExceptionHandler = handler
        SelectionStore.getInstance().clearSelection()
    }

    private fun start(): DocumentSortFragment {
        val path = "/test/fragment/document_sort"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, DocumentSortFragment::class.java, path, "test", 0, 0)
        }
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stops.add(e) }
        // the host's route extra is a hidden string: the hook stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        try {
            controller.setup()
        } catch (e: Throwable) {
            stops.add(e)
        }
        return controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as DocumentSortFragment
    }

    // Given its type list under the hidden key ("") alone, the page runs on and builds its list.
    private fun built(): DocumentSortFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = DocumentSortFragment().apply { arguments = Bundle().apply { putIntegerArrayList("", arrayListOf(16)) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
    }

    // The page first reads its type list from its arguments under a hidden key: there is none, so it stops with the
    // (hidden) NullPointerException before it subscribes to the sort type and the files and builds its list.
    @Test
    fun thePageStopsReadingItsHiddenArgumentBeforeItBuildsItsList() {
        val page = start()
        val stop = generateSequence(stops.single()) { it.cause }.last()
        assertTrue(stop is NullPointerException)
        assertTrue(stop.stackTrace.any { it.methodName == "initData" && it.className == DocumentSortFragment::class.java.name })
        assertNull(DocumentSortFragment.bindingOf(page).recyclerView.adapter)
    }

    // newInstance puts the type list and the header flag under the same hidden key: the flag overwrites the list.
    @Test
    fun newInstanceKeepsOnlyTheFlagUnderTheSharedHiddenKey() {
        val args = DocumentSortFragment.newInstance(arrayListOf(16, 32), true).requireArguments()
        assertEquals(setOf(""), args.keySet())
        assertNull(args.getIntegerArrayList(""))
        assertTrue(args.getBoolean(""))
    }

    // An age group row folds its files away and back; a file row's box selects the file.
    @Test
    fun aGroupRowFoldsItsFilesAndARowBoxSelectsItsFile() {
        val page = built()
        val a = Track(artist = "a.pdf", album = "/sdcard/a.pdf", sizeBytes = 2048)
        val b = Track(artist = "b.mp4", album = "/sdcard/b.mp4", sizeBytes = 10)
        page.displayItems = arrayListOf(Listing(true, 1, listOf(a, b)), a, b)
        page.adapter.setData(page.displayItems)
        page.adapter.notifyDataSetChanged()
        val list = DocumentSortFragment.bindingOf(page).recyclerView.laidOut()
        assertEquals(3, list.childCount)

        list.getChildAt(1).findViewById<View>(R.id.layoutSelect).performClick()
        assertEquals(listOf(a), SelectionStore.getInstance().selectedItems)

        list.getChildAt(0).findViewById<View>(R.id.toggleView).performClick()
        assertEquals(1, list.laidOut().childCount)
        list.getChildAt(0).findViewById<View>(R.id.toggleView).performClick()
        assertEquals(listOf(a, b), page.displayItems.drop(1))
        assertEquals(3, list.laidOut().childCount)
    }

    // MediaListObserver (a selection observer nothing in the first commit registers): the count line shows the
    // number picked; the select-all box is "all" when every shown row is picked, else "none".
    // ItemRemovalObserver: a removed type among the page's types redraws the list (no files read yet: empty).
    @Test
    fun selectionAndRemovalObserversUpdateThePage() {
        val page = start()
        val a = Track(artist = "a.pdf", album = "/sdcard/a.pdf", sizeBytes = 2048)
        val binding = DocumentSortFragment.bindingOf(page)
        page.displayItems = arrayListOf(a)
        MediaListObserver<Any>(page).onChanged(listOf(a))
        assertEquals("1个", binding.countText.text.toString())
        assertTrue(page.inSelectionMode)
        assertEquals(CleanerR.drawable.cleanup_box_select_all_selet, shadowOf(binding.btnSelectAll.background).createdFromResId)
        MediaListObserver<Any>(page).onChanged(emptyList<Track>())
        assertFalse(page.inSelectionMode)
        assertEquals(CleanerR.drawable.cleanup_box_select_all_nor, shadowOf(binding.btnSelectAll.background).createdFromResId)

        page.selectedIds = arrayListOf(16)
        ItemRemovalObserver<Any>(page).onChanged(32)
        assertEquals(listOf<Any>(a), page.displayItems)
        ItemRemovalObserver<Any>(page).onChanged(16)
        assertTrue(page.displayItems.isEmpty())
    }

    // VisibilityObserver (registered nowhere in the first commit): the scan group's files become the page's files;
    // with files the list and its action bar show, with none the empty view shows; then the list redraws by the
    // page's first type.
    @Test
    fun visibilityObserverShowsTheListOrTheEmptyView() {
        val page = start()
        val binding = DocumentSortFragment.bindingOf(page)
        val a = Track(artist = "a.pdf", album = "/sdcard/a.pdf", sizeBytes = 2048)
        page.selectedIds = arrayListOf(64)
        (page.mModel as CyleLorViewModel).category = Category(items = listOf(a))
        VisibilityObserver<Any>(page).onChanged(null)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(binding.emptyView, binding.contentView, binding.actionBar).map { it.visibility })
        assertEquals(listOf(a), page.displayItems.drop(1))

        (page.mModel as CyleLorViewModel).category = null
        VisibilityObserver<Any>(page).onChanged(null)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(binding.emptyView, binding.contentView, binding.actionBar).map { it.visibility })
        assertTrue(page.displayItems.isEmpty())
    }

    // the page watches the activity's shared model only while its view lives: a removed page leaves no observer
    @Test
    fun aRemovedPageLeavesNoObserverOnTheSharedModel() {
        val page = built()
        val model = page.mModel as CyleLorViewModel
        page.parentFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(model.sortType.hasObservers())
        assertFalse(model.selectAllVisible.hasObservers())
    }
}
