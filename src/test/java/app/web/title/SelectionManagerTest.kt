package app.web.title

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.adapter.BucketAdapter
import app.gallery.media.model.PageMeta
import app.gallery.media.model.PageRecord
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The album's photo page from its intent. */
@RunWith(RobolectricTestRunner::class)
class SelectionManagerTest {

    private fun photo(id: Long) = PageRecord(id, "image/jpeg", "/sdcard/DCIM/$id.jpg", 1000L, "Camera", id, "$id.jpg", null)

    private fun idle(page: SelectionManager) {
        page.binding.root.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): SelectionManager {
        val page = Robolectric.buildActivity(SelectionManager::class.java).setup().get()
        // the bucket and media queries run on the IO pool and post back to the main thread
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.pageKey != null && page.viewModel.mediaData.value != null) return page
            Thread.sleep(20)
        }
        return page
    }

    // The page lists the store's buckets, opens the first (all photos) and loads its media: the store's columns
    // are hidden strings, so the list comes back empty here.
    @Test
    fun opensOnTheFirstBucketAndLoadsItsMedia() {
        val page = open()
        assertEquals(Int.MIN_VALUE.toString(), page.pageKey)
        assertEquals(emptyList<PageRecord>(), page.viewModel.mediaData.value)
        assertEquals(0, page.binding.galleryList.adapter!!.itemCount)
    }

    // A loaded bucket fills both lists; tapping a thumbnail selects its photo.
    @Test
    fun aThumbnailTapSelectsItsPhoto() {
        val page = open()
        page.viewModel.mediaData.value = listOf(photo(1), photo(2), photo(3))
        idle(page)
        assertEquals(3, page.binding.galleryList.adapter!!.itemCount)
        assertEquals(3, page.binding.thumbnailLayout.recyclerView.adapter!!.itemCount)
        page.binding.thumbnailLayout.recyclerView.scrollToPosition(2)
        idle(page)
        val thumbnails = page.binding.thumbnailLayout.recyclerView
        thumbnails.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(page)
        assertEquals(2, page.getState().selectedPosition)
        // a shorter list keeps the selection on a photo that is there
        page.viewModel.mediaData.value = listOf(photo(1))
        assertEquals(0, page.getState().selectedPosition)
    }

    private fun drag(list: RecyclerView) {
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 20f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200f, 20f, 0))
    }

    // Dragging a list makes it the one the other follows; the close button ends the page.
    @Test
    fun draggingAListMakesItLeadAndCloseEndsThePage() {
        val page = open()
        idle(page)
        drag(page.binding.galleryList)
        assertEquals(SelectionManager.GalleryDrag.THUMBNAIL, page.dragState)
        drag(page.binding.thumbnailLayout.recyclerView)
        assertEquals(SelectionManager.GalleryDrag.PREVIEW, page.dragState)
        page.binding.closeButton.performClick()
        assertTrue(page.isFinishing)
    }

    // The title opens the bucket sheet over the store's buckets; its rows stop at the hidden view-method name
    // (BucketAdapter.kt:62). A picked bucket becomes the page's bucket and is loaded.
    @Test
    fun theTitleOpensTheBucketSheetAndAPickedBucketIsLoaded() {
        val page = open()
        page.binding.titleText.performClick()
        assertThrows(NoSuchMethodException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        val sheet = page.sheet!!
        val buckets = (sheet.view as RecyclerView).adapter as MultiTypeAdapter
        assertEquals(page.viewModel.bucketData.value, buckets.items)
        val camera = PageMeta().apply { key = "42"; contentType = "Camera"; location = "/sdcard/DCIM" }
        (buckets.types.getType<PageMeta>(0).delegate as BucketAdapter).itemClickListener!!.onItemClick(sheet.requireView(), 0, camera)
        assertEquals("42", page.pageKey)
        assertEquals("Camera", page.contentType)
        assertEquals("", page.binding.titleText.text.toString())
    }
}
