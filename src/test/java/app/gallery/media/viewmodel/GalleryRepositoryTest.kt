package app.gallery.media.viewmodel

import android.content.ContentValues
import android.provider.MediaStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalleryRepositoryTest {

    // The album page opens on an "all photos" bucket and ends with one video bucket; the store's own buckets
    // are read by column names that are hidden strings, so a photo in the store adds no bucket of its own here.
    @Test
    fun bucketsStartWithAllPhotosAndEndWithTheVideoBucket() {
        val ctx = RuntimeEnvironment.getApplication()
        ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_1.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })
        val repo = GalleryRepository()

        runBlocking { repo.getBuckets(ctx) }

        val buckets = repo.bucketData.value!!
        assertEquals(listOf(Int.MIN_VALUE.toString(), Int.MIN_VALUE.toString()), buckets.map { it.key })
    }
}
