/*
 * Robolectric tests for AlbumFragment. Each test starts a FragmentActivity, shows the dialog
 * through show() and drains the main looper, so the fragment's window and binding exist before any
 * assertion. The first test checks the window size in pixels, then sends a row click to the
 * listener placed in viewModel. The second test checks that both the close image and
 * DismissClickListener remove the fragment tagged "album".
 */
package app.cleanup.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cleanup.album.model.AlbumRecord
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumFragmentTest {

    private fun show(): Pair<FragmentActivity, AlbumFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AlbumFragment()
        dialog.show(activity.supportFragmentManager, "album")
        // Idling the main looper runs the pending fragment transaction. Without it, the dialog,
        // its window and its binding would not yet be created.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    // The dialog opens 473 x 312 dp over a two-column album list; a row click goes to the view model.
    @Test
    fun opensSizedAndForwardsAnAlbumClick() {
        val (activity, dialog) = show()
        val density = activity.resources.displayMetrics.density
        val attrs = dialog.dialog!!.window!!.attributes
        // The expected pixel count rounds dp times density. For example, at density 2.0, 473 dp
        // gives 946.5, and toInt() turns that into 946.
        assertEquals((473f * density + 0.5f).toInt(), attrs.width)
        assertEquals((312f * density + 0.5f).toInt(), attrs.height)

        val clicks = mutableListOf<Triple<View, Int, AlbumRecord>>()
        dialog.viewModel = app.cleanup.core.recycler.BaseItemBinder.OnItemClickListener { v, p, item ->
            clicks += Triple(v, p, item)
        }
        val albums = listOf(AlbumRecord(), AlbumRecord())
        val list = dialog.binding.rvCurrent
        (list.adapter as MultiTypeAdapter).apply { items = albums; notifyDataSetChanged() }
        // Measuring and laying out at 800 x 800 px makes the RecyclerView bind its view holders.
        // Before a layout pass, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 800)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(1, clicks.size)
        assertEquals(1, clicks[0].second)
        // assertSame checks that the listener receives the very AlbumRecord from the list, not
        // merely an equal one.
        assertSame(albums[1], clicks[0].third)
    }

    // The close button and the tracked close listener both dismiss the dialog.
    @Test
    fun closeButtonAndTrackedCloseDismiss() {
        val (activity, dialog) = show()
        dialog.binding.imgClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("album"))

        val (activity2, dialog2) = show()
        // The view argument is null here, so this line passes only if the listener dismisses
        // without reading its view.
        DismissClickListener(dialog2).onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity2.supportFragmentManager.findFragmentByTag("album"))
    }
}
