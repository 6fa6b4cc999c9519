/*
 * Three Robolectric tests of the Wi-Fi list. The first hosts WifiListFragment through
 * ContainerActivity's route and expects setup to throw. It checks that the toolbar icon and the
 * layout manager were never set, then runs WifiListAdapterUpdater against that page. The second
 * feeds four shadow scan results through NetworkStateManager, checks which survive and passes them
 * to the WifiScanner model. The third binds a WifiInfo row and a WifiState row in a
 * JunkItemAdapter and checks where their taps go.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.container.ContainerActivity
import app.core.ui.list.listener.ItemClickListener
import app.list.adapter.JunkItemAdapter
import app.module.wifi.main.databinding.FragmentWifiListBinding
import app.network.receiver.NetworkStateManager
import app.network.receiver.WifiInfo
import app.wifi.R
import app.wifi.adapter.WifiInfoAdapter
import app.wifi.adapter.WifiStateBinder
import app.wifi.scan.ui.WifiScanner
import app.wifi.scan.ui.WifiViewModelFactory
import app.wifi.ui.list.WifiListAdapterUpdater
import kotlinx.coroutines.runBlocking
import com.vellafen.sceneslib.manager.network.WifiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowScanResult

/** Wi-Fi list: the page stops at initData's XOR loop before it builds its view; its scan list, model and rows. */
@RunWith(RobolectricTestRunner::class)
class WifiListTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pageHostedByItsRouteStopsAtTheBannerCodeLoopBeforeItBuildsItsList() {
        val intent = Intent(app, ContainerActivity::class.java).putExtra("", "/wifi/fragment/wifi_list")
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        // initData's inline XOR loop indexes an empty array (WifiListFragment.kt:111)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { controller.setup() }
        // The fragment was added before the throw, so the manager holds exactly one.
        val page = controller.get().supportFragmentManager.fragments.single() as WifiListFragment
        val binding = page.mBinding as FragmentWifiListBinding
        // Both are still null, which shows the throw came before the toolbar and the list were set
        // up.
        assertNull(binding.titleBar.toolbar.navigationIcon)
        assertNull(binding.recyclerView.layoutManager)
        // the list's updater asks the list for its adapter through a hidden method name (WifiListAdapterUpdater.kt:20)
        val updater = WifiListAdapterUpdater(listOf(WifiInfo("Home", "00:11", -60, true, false, "[WPA2]")), page)
        assertThrows(NoSuchMethodException::class.java) { runBlocking { updater.update() } }
        // update() throws before handing over any data, so the page's adapter stays empty.
        assertEquals(0, page.adapter.itemCount)
    }

    @Test
    fun scanKeepsTheStrongestEntryOfEachNameAndTheModelAsksForLocationFirst() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Two Home entries at -85 and -60, one with an empty SSID at -50, and Cafe at -75.
        shadowOf(wifi).setScanResults(listOf(
            ShadowScanResult.newInstance("Home", "00:11", "[WPA2]", -85, 2412),
            ShadowScanResult.newInstance("Home", "00:12", "[WPA2]", -60, 2412),
            ShadowScanResult.newInstance("", "00:14", "[ESS]", -50, 2412),
            ShadowScanResult.newInstance("Cafe", "00:13", "[ESS]", -75, 2412)))
        val manager = NetworkStateManager.instance
        manager.refresh()
        // The results reach the LiveData only after refresh(), so the loop idles the main looper
        // up to 100 times, 20 ms apart, until a non-empty list shows.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (!manager.scanResults.value.isNullOrEmpty()) break
            Thread.sleep(20)
        }
        val found = manager.scanResults.value!!
        // Home keeps only its -60 entry over the -85 one, and the empty-SSID entry is dropped
        // although it is the strongest.
        assertEquals(listOf("Home" to "00:12", "Cafe" to "00:13"), found.map { it.ssid to it.bssid })

        val model = WifiViewModelFactory().create(WifiScanner::class.java)
        // Instead of the networks, the model posts a single location-permission state.
        model.postScanResults(found)
        assertEquals(listOf(WifiState.TYPE_LOCATION_PERMISSION), model.scanResults.value)
        // the permission it checks is named by a hidden string: granting location changes nothing
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        model.postScanResults(found)
        assertEquals(listOf(WifiState.TYPE_LOCATION_PERMISSION), model.scanResults.value)
    }

    @Test
    fun rowsShowTheNetworkAndHandTapsToTheirListeners() {
        val taps = mutableListOf<Any>()
        // JunkItemAdapter picks a binder by the item's class, so the WifiInfo and the WifiState
        // passed to setData each get their own row type.
        val adapter = JunkItemAdapter().apply {
            register(WifiInfo::class, WifiInfoAdapter().apply {
                // Wi-Fi row taps record the tapped view's id, the position and the SSID; state row
                // taps record the position and the state.
                listener = ItemClickListener { view, position, item -> taps += Triple(view.id, position, item.ssid) }
            })
            register(WifiState::class, WifiStateBinder().apply {
                listener = ItemClickListener { _, position, item -> taps += position to item }
            })
        }
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 600, 1200) })
        list.adapter = adapter
        adapter.setData(listOf(WifiInfo("Home", "00:12", -60, false, false, "[WPA2]"), WifiState.TYPE_SCAN_EMPTY))
        // Measuring and laying out by hand makes the RecyclerView create both child rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 1200)

        val row = list.getChildAt(0)
        assertEquals("Home", row.findViewById<TextView>(R.id.item_wifi_info_name_tv).text)
        // Clicks the more icon rather than the row, so the recorded id must be that icon's.
        row.findViewById<View>(R.id.item_wifi_info_more_iv).performClick()
        list.getChildAt(1).performClick()
        // Taps are recorded in order: first the Wi-Fi row at position 0, then the state row at
        // position 1.
        assertEquals(listOf(Triple(R.id.item_wifi_info_more_iv, 0, "Home"), 1 to WifiState.TYPE_SCAN_EMPTY), taps)
    }
}
