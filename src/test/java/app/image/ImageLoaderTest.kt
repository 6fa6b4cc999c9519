package app.image

import android.widget.ImageView
import app.image.loader.ImageLoadCallback
import app.image.loader.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    private class Recorder : ImageLoadCallback {
        val calls = ArrayList<List<Any>>()
        override fun tryLoad(imageView: ImageView, data: Any, resizeX: Int, resizeY: Int, borderRadius: Int, borderWidth: Int): Boolean {
            calls.add(listOf("load", data, resizeX, resizeY, borderRadius, borderWidth))
            return true
        }

        override fun tryLoadFallback(imageView: ImageView, data: Any, resizeX: Int, resizeY: Int, borderRadius: Int, borderWidth: Int): Boolean {
            calls.add(listOf("fallback", data, resizeX, resizeY))
            return false
        }
    }

    @Test
    fun loadsThroughTheInstalledLoaderWithOneSizeForBothSides() {
        val recorder = Recorder()
        ImageLoader.instance.value = recorder
        val view = ImageView(RuntimeEnvironment.getApplication())
        assertTrue(ImageLoader.instance.loadImage(view, "file:///a.png", 64, 1, 2))
        assertFalse(ImageLoader.instance.tryLoadFallback(view, "file:///b.png", 10, 20, 0, 0))
        assertEquals(listOf("load", "file:///a.png", 64, 64, 1, 2), recorder.calls[0])
        assertEquals(listOf("fallback", "file:///b.png", 10, 20), recorder.calls[1])
    }

    @Test
    fun withoutALoaderNothingLoads() {
        ImageLoader.instance.value = null
        assertFalse(ImageLoader.instance.loadImage(ImageView(RuntimeEnvironment.getApplication()), "x"))
    }
}
