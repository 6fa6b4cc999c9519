package app.gallery.preview

import android.content.Intent
import android.os.Bundle
import app.gallery.data.RecycledFile
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    // The preview opens from its route with the item and its category in a bundle; its view model reads the bin
    // through GalleryDataBase, whose file name is a hidden string, and Room refuses an empty name (it does not fall
    // back to a database in memory), so the page stops before it shows.
    @Test
    fun opensFromItsRouteAndStopsAtTheDatabaseName() {
        val app = RuntimeEnvironment.getApplication()
        val extras = Bundle().apply { putParcelable("", RecycledFile(1L, "/bin/IMG_1.jpg", 1L, "image", 1L)) }
        ARouter.getInstance().build("/gallery/preview").withBundle("", extras).greenChannel().navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, intent.component!!.className)

        val error = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
        }
        assertTrue(error.message!!.startsWith("Cannot build a database with"))
    }
}
