package app.share.dialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.sdk.core.feed.content.adapter.ItemHolder
import com.bytedance.sdk.dp.R
import com.bytedance.sdk.dp.proguard.ar.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.os.Looper.getMainLooper
import org.robolectric.Shadows.shadowOf

/** The content share dialog's row: an action string gives the row's icon, title and the action its click hands on. */
@RunWith(RobolectricTestRunner::class)
class ShareItemProviderTest {

    private val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()

    private fun row(binder: ShareItemBinder, action: Any): ItemHolder {
        val view = LayoutInflater.from(activity).inflate(binder.layoutId as Int, FrameLayout(activity), false)
        return ItemHolder(view).also { binder.bind(it, action, 0) }
    }

    @Test
    fun rowHandsActionToDialogCallback() {
        val provider = ShareItemProvider(activity, null)
        val binder = provider.a_5().single() as ShareItemBinder
        assertTrue(binder.accepts("copy_link", 0))
        assertFalse(binder.accepts(3, 0))

        val dialog = a_2(activity).apply { show() }
        val chosen = ArrayList<String>()
        dialog.ooOooOO0 = a_2.oOOOo0O { chosen.add(it) }
        binder.listener = ShareListenerHolder(dialog)
        val holder = row(binder, "copy_link")
        assertEquals(activity.getString(R.string.ttdp_str_copylink), (holder.getView(R.id.ttdp_tv_title) as TextView).text.toString())

        holder.getView(R.id.ttdp_ll_channel).performClick()
        assertEquals(listOf("copy_link"), chosen)
        assertFalse(dialog.isShowing)
    }

    // The sheet from its start: showing the SDK's dialog lists its actions through the provider; since the provider's
    // listener misses its binder, a tap neither hands the action on nor closes the sheet
    @Test
    fun sheetListsActionsButTapReachesNoCallback() {
        val chosen = ArrayList<String>()
        val dialog = a_2(activity, "report", "dislike").apply { ooOooOO0 = a_2.oOOOo0O { chosen.add(it) }; show() }
        shadowOf(getMainLooper()).idle()
        val rows = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(android.R.id.list)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        assertEquals(2, rows.childCount)
        assertEquals(activity.getString(R.string.ttdp_dislike_index_dislike_text), (rows.getChildAt(1).findViewById<TextView>(R.id.ttdp_tv_title)).text.toString())
        rows.getChildAt(0).findViewById<android.view.View>(R.id.ttdp_ll_channel).performClick()
        assertTrue(chosen.isEmpty())
        assertTrue(dialog.isShowing)
    }

    // The provider hands its listener only to a binder made before it (there is none); an unknown action has no icon
    @Test
    fun providerListenerMissesItsBinderAndUnknownActionFails() {
        val binder = ShareItemProvider(activity, ShareListenerHolder(a_2(activity))).a_5().single() as ShareItemBinder
        assertEquals(null, binder.listener)
        row(binder, "report").getView(R.id.ttdp_ll_channel).performClick()
        assertTrue(runCatching { row(binder, "share") }.exceptionOrNull() is android.content.res.Resources.NotFoundException)
    }
}
