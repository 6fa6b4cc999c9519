package app.gallery.job.recycled

import android.os.Environment
import app.gallery.data.RecycledFile
import app.gallery.job.Job
import app.gallery.job.SerialJobQueue
import app.gallery.media.model.PageRecord
import app.gallery.media.query.MediaStoreWriter
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecycleBinJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun photo(name: String) = File(ctx.filesDir, name).apply { writeBytes(ByteArray(3000) { it.toByte() }) }

    // Moving to the bin copies the file first; the media-store delete that follows names the volume by a
    // hidden string, which the media provider does not know, so no status comes back and the source stays.
    @Test
    fun moveToBinCopiesThePhotoThenStopsAtTheMediaStoreDelete() {
        val source = photo("IMG_1.jpg")
        val record = PageRecord(1L, "image/jpeg", source.absolutePath, 1000L, "Camera", 7L, "IMG_1.jpg", "IMG_1")
        val statuses = mutableListOf<RemoveStatus>()

        assertTrue(MediaRemover(Job.Holder(record), ctx) { statuses += it }.doJob())

        val copy = File(ctx.cacheDir.absolutePath + "IMG_1.jpg")
        assertArrayEquals(source.readBytes(), copy.readBytes())
        assertTrue(source.exists())
        assertEquals(emptyList<RemoveStatus>(), statuses)
    }

    // Restoring copies the binned file back under DCIM before it is handed to the media store: a video to the
    // video collection.
    @Test
    fun restoreCopiesTheFileBackToDcimBeforeTheMediaStoreInsert() {
        val binned = photo("VID_2.mp4")
        val job = RecycleJob(Job.Holder(RecycledFile(2L, binned.absolutePath, 1L, "video", 1L)))

        val stop = assertThrows(IllegalStateException::class.java) { job.doJob() }
        assertTrue(stop.stackTrace.any { it.className == MediaStoreWriter::class.java.name })

        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        assertArrayEquals(binned.readBytes(), File(dcim + "VID_2.mp4").readBytes())
    }

    // The bin's table lives in a Room database whose file name is a hidden string: Room refuses an empty name,
    // so the purge stops before it reads a row.
    @Test
    fun purgeStopsAtTheDatabaseName() {
        assertThrows(IllegalArgumentException::class.java) { CleanRecycledDataJob().doJob() }
    }

    @Test
    fun queueRunsAJobAddedWhileAnotherRunsAfterIt() {
        val queue = SerialJobQueue()
        val order = mutableListOf<String>()
        val second = object : Job {
            override fun doJob(): Boolean = order.add("second")
        }
        queue.enqueue(object : Job {
            override fun doJob(): Boolean {
                queue.enqueue(second)
                return order.add("first")
            }
        })
        queue.enqueue(object : Job {
            override fun doJob(): Boolean = order.add("third")
        })
        assertEquals(listOf("first", "second", "third"), order)
    }
}
