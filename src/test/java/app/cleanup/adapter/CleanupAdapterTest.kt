/*
 * Builds a real RecyclerView with a three-column GridLayoutManager around a MultiTypeAdapter that
 * binds RecycledFile with CleanupAdapter. It then clicks the bound row's container and checks that
 * JobManager's selection now holds the file. After a rebind, it checks the checkbox background
 * resource and the video badge visibility.
 */
package app.cleanup.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.data.RecycledFile
import app.gallery.job.JobManager
import app.gallery.ui.SelectionToggleListener
import app.modules.cleanup.ImageId
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CleanupAdapterTest {

    // The bin's 3-column grid: a tap on an item's check box adds it to the bin's selection (JobManager), and the
    // item is drawn checked from then on; the video badge is only for the hidden video type name.
    @Test
    fun tappingTheCheckBoxSelectsTheItemAndDrawsItChecked() {
        // JobManager.instance is shared, so its selection is emptied first and the assert below
        // sees only this click.
        JobManager.instance.items.update(emptyList())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binder = CleanupAdapter().apply { listener = SelectionToggleListener() }
        val adapter = MultiTypeAdapter().apply { register(RecycledFile::class.java, binder) }
        // The type here is "image", which is why the video badge is expected to be gone.
        val file = RecycledFile(3L, "/bin/IMG_3.jpg", 1L, "image", System.currentTimeMillis())
        adapter.items = listOf(file)
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        // Attaching the list lets it lay out; idling the main looper then binds its children so
        // getChildAt(0) exists.
        activity.setContentView(list)
        ShadowLooper.idleMainLooper()
        val item = list.getChildAt(0)

        item.findViewById<View>(com.lsyandroiddc.cqgctsalloy.uu.R.id.container).performClick()
        assertEquals(listOf(file), JobManager.instance.items.current())

        // Forces position 0 to rebind, so the checkbox is drawn from the updated selection and not
        // from the state at the first bind.
        adapter.notifyItemChanged(0)
        ShadowLooper.idleMainLooper()
        val checkbox = list.getChildAt(0).findViewById<View>(com.lsyandroiddc.cqgctsalloy.uu.R.id.checkbox)
        // The Robolectric drawable shadow reports which resource the background was created from.
        assertEquals(ImageId.cleanupx_checkbox_selected, shadowOf(checkbox.background).createdFromResId)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(com.lsyandroiddc.cqgctsalloy.uu.R.id.videoBadge).visibility)
    }
}
