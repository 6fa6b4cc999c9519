package app.wifi.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.data.store.memory.holder.ContentHolder
import app.list.adapter.JunkItemAdapter
import app.model.descriptor.ParcelableRecord
import app.network.receiver.WifiInfo
import app.wifi.databinding.WifiMenuBaseBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The network's menu, opened as the Wi-Fi list's "more" icon opens it (WifiListFragment.kt:220). */
@RunWith(RobolectricTestRunner::class)
class WifiInfoDialogTest {

    private fun show(wifi: WifiInfo): Pair<FragmentActivity, WifiInfoDialog> {
        // the list page's container makes the shared holder the menu reads its network from (BaseContainerActivity)
        if (ContentHolder.instance == null) ContentHolder.instance = ContentHolder()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WifiInfoDialog.newInstance(wifi)
        dialog.show(activity.supportFragmentManager, "menu")
        return activity to dialog
    }

    private val home = WifiInfo("home", "02:00:00:00:00:01", -50, true, false, "[WPA2-PSK-CCMP]")

    private fun types(dialog: WifiInfoDialog) = dialog.getAdapter().items.map { (it as ParcelableRecord).type }

    private fun layOut(view: View) {
        val spec = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY)
        view.measure(spec, View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 720, view.measuredHeight)
    }

    // A visible network gets password, security check and hotspot info; the header shows its name; the cells
    // draw; cancel closes the menu.
    @Test
    fun visibleNetworkGetsThreeActionsAndCancelCloses() {
        val (activity, dialog) = show(home)
        ShadowLooper.idleMainLooper()
        val binding = dialog.binding as WifiMenuBaseBinding
        assertEquals("home", binding.title.text.toString())
        assertEquals(listOf(1008, 11, 1005), types(dialog))
        assertSame(dialog.getAdapter(), binding.recyclerView.adapter)
        layOut(binding.root)
        assertEquals(3, binding.recyclerView.childCount)

        binding.cancelButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    // A tap on an action goes through ItemSelectionListener to the list's view model: the password action opens
    // the password dialog for the network and the menu closes.
    @Test
    fun tappingAnActionHandsItOnAndCloses() {
        val (activity, dialog) = show(home)
        ShadowLooper.idleMainLooper()
        val binding = dialog.binding as WifiMenuBaseBinding
        layOut(binding.root)
        binding.recyclerView.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.single() is WifiPasswordDialog)
    }

    // A hidden network gets six actions; drawing the speed-up cell stops at its inline XOR loop over an empty
    // array (WifiMenuAdapter.kt:36).
    @Test
    fun hiddenNetworkGetsSixActionsAndStopsAtTheSpeedUpCellsLoop() {
        val (_, dialog) = show(WifiInfo("", "02:00:00:00:00:03", -70, false, true, "[ESS]"))
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) { ShadowLooper.idleMainLooper() }
        assertEquals(listOf(12, 11, 9, 4, 1005, 1007), types(dialog))
        assertEquals("WifiMenuAdapter.kt" to 36, stop.stackTrace[0].let { it.fileName to it.lineNumber })
    }
}
