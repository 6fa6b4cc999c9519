package app.gallery.trash

import android.app.Activity
import app.gallery.media.model.PageRecord
import app.home.menu.config.Callback2
import app.home.menu.config.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrashManagerTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun record(id: Long, path: String) =
        PageRecord(1L, "image/jpeg", path, 1000L, "Camera", id, File(path).name, "IMG")

    // Tracks without a media record are skipped; the first one left is moved to the bin (copied first), and the
    // next waits until the media store answers, which it does not here (its volume name is hidden).
    @Test
    fun removesTracksOneAtATimeSkippingThoseWithoutARecord() {
        val photo = File(ctx.filesDir, "IMG_7.jpg").apply { writeBytes(ByteArray(100) { 7 }) }
        val manager = TrashManager()
        val tracks = listOf(Track(), Track(owner = record(7L, photo.path)), Track(owner = record(8L, "/none/IMG_8.jpg")))

        manager.removeTracks(ctx, tracks) { }

        assertEquals(7L, manager.current!!.record.pageId)
        assertEquals(listOf(8L), manager.queue.map { it.record.pageId })
        assertTrue(File(ctx.cacheDir.absolutePath + "IMG_7.jpg").exists())
    }

    // When the system's delete confirmation (request 100) is declined, the item is reported as not removed (null)
    // and the next queued item is taken up.
    @Test
    fun aDeclinedConfirmationReportsNothingAndGoesOnToTheNextItem() {
        val manager = TrashManager()
        val seen = mutableListOf<PageRecord?>()
        val report = Callback2<PageRecord?> { seen += it }
        val first = TrashManager.TrashItem(record(1L, "/none/1.jpg"))
        val second = TrashManager.TrashItem(record(2L, "/none/2.jpg"))
        first.callback = ConfirmLambda(manager, ctx, first, TrashManager.ItemRemoveCallback<Any?>(first, manager, ctx, report))
        manager.current = first
        manager.queue.add(second)

        manager.onActivityResult(100, Activity.RESULT_CANCELED)

        assertEquals(listOf<PageRecord?>(null), seen)
        assertSame(second, manager.current)
        assertTrue(manager.queue.isEmpty())
    }
}
