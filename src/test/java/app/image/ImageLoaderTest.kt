package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import app.image.loader.ImageLoader
import app.image.loader2.ResourceIds
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTest {

    private val app = RuntimeEnvironment.getApplication()

    // loads as the news rows do, through the loader the start-up modules installed; the colour shown in the middle
    private fun shown(file: File, emptyResId: Int = 0): Int {
        val view = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(48, 48) }
        assertTrue(ImageLoader.getInstance().loadImage(view, file, emptyResId = emptyResId))
        // Glide shows the placeholder at once, decodes on its own threads and hands the result to the main thread
        val placeholder = view.drawable
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.drawable !== placeholder) break
            Thread.sleep(10)
        }
        return (view.drawable as BitmapDrawable).bitmap.getPixel(24, 24)
    }

    @Test
    fun aLocalPngLoadsAndAMissingFileShowsThePlaceholder() {
        val png = File(app.cacheDir, "red.png")
        png.outputStream().use {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        assertEquals(Color.RED, shown(png))

        val placeholder = BitmapFactory.decodeResource(app.resources, ResourceIds.api_icon_image_empty).getPixel(24, 24)
        assertEquals(Color.rgb(158, 158, 158), placeholder)
        assertEquals(placeholder, shown(File(app.cacheDir, "missing.png")))
        // the caller's own picture for a missing image shows in its place
        val launcher = BitmapFactory.decodeResource(app.resources, ResourceIds.ic_launcher).getPixel(24, 24)
        assertEquals(launcher, shown(File(app.cacheDir, "missing.png"), ResourceIds.ic_launcher))
    }
}
