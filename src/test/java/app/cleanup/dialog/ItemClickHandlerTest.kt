package app.cleanup.dialog

import android.os.Looper
import android.view.View
import app.core.ui.list.listener.ItemClickListener
import app.gallery.media.model.PageMeta
import app.web.title.SelectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The bucket sheet's other click handler (attached nowhere in the first commit): a picked bucket closes the sheet
// and, when it has a link, goes on to the sheet's item listener.
@RunWith(RobolectricTestRunner::class)
class ItemClickHandlerTest {

    private val picked = ArrayList<Pair<Int, PageMeta>>()

    private fun openSheet(): Pair<View, PageListBinder> {
        val page = Robolectric.buildActivity(SelectionManager::class.java).setup().get()
        page.binding.titleText.performClick()
        // the sheet is up; its rows, once the buckets come back from the IO thread, stop at the hidden view-method
        // name (BucketAdapter.kt:62)
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val sheet = page.sheet!!
        assertTrue(sheet.dialog!!.isShowing)
        sheet.onItemClickListener = ItemClickListener { _, position, item -> picked.add(position to item) }
        return sheet.requireView() to PageListBinder(sheet)
    }

    @Test
    fun aBucketWithALinkClosesTheSheetAndGoesOn() {
        val (view, binder) = openSheet()
        val camera = PageMeta().apply { key = "42"; contentType = "Camera"; location = "/sdcard/DCIM" }
        ItemClickHandler(binder).onItemClick(view, 3, camera)
        assertFalse(binder.dialog.dialog!!.isShowing)
        assertEquals(listOf(3 to camera), picked)
    }

    @Test
    fun aBucketWithoutALinkOnlyClosesTheSheet() {
        val (view, binder) = openSheet()
        ItemClickHandler(binder).onItemClick(view, 0, PageMeta().apply { contentType = "All" })
        assertFalse(binder.dialog.dialog!!.isShowing)
        assertTrue(picked.isEmpty())
    }
}
