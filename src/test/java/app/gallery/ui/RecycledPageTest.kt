package app.gallery.ui

import app.album.home.GalleryItemsHolder
import app.gallery.data.RecycledFile
import app.gallery.job.JobManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecycledPageTest {

    // The bin page puts its photo and video lists in a pager and follows the shared selection; when the first list
    // shows, it asks the page for its view model, which the page makes over GalleryDataBase: Room refuses the
    // database's hidden (empty) name, so the list stops there.
    @Test
    fun pagesBothListsThenStopsAtTheDatabaseName() {
        val file = RecycledFile(5L, "/bin/IMG_5.jpg", 1L, "image", 1L)
        JobManager.instance.items.update(listOf(file))
        val controller = Robolectric.buildActivity(GalleryItemsHolder::class.java)

        val error = assertThrows(IllegalArgumentException::class.java) { controller.setup() }

        assertTrue(error.message!!.startsWith("Cannot build a database with"))
        val page = controller.get()
        assertEquals(2, page.binding.viewPager.adapter!!.count)
        assertEquals(listOf(file), page.items)
        assertTrue(page.binding.deleteButton.isEnabled)
    }
}
