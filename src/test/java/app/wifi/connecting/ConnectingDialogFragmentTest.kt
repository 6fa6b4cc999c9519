package app.wifi.connecting

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.common.data.store.memory.holder.ContentHolder
import app.network.receiver.NetworkStatus
import app.network.receiver.WifiInfo
import app.wifi.databinding.WifiStatusItemBinding
import com.vellafen.sceneslib.manager.network.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConnectingDialogFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val wifiManager get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private val results = mutableListOf<Int>()

    // With the network where the dialog reads it (as it would be if newInstance's two hidden keys differed), the
    // dialog has the platform join it (open: no password) and marks step 1 and 2 done and step 3 running.
    private fun open(): Pair<ConnectingDialogFragment, ConnectingViewModel> {
        val wifi = WifiInfo("cafe", "02:00:00:00:00:02", -60, false, false, "[ESS]")
        val dialog = ConnectingDialogFragment.newInstance(wifi, "")
        ContentHolder.obtain().put("", wifi)
        dialog.showForResult(activity.supportFragmentManager, "connecting").subscribe { results += it }
        ShadowLooper.idleMainLooper()
        return dialog to ViewModelProvider(dialog, ConnectingViewModelFactory())[ConnectingViewModel::class.java]
    }

    // Nothing in the dialog's inline observers finishes step 3, so the timeout (30 s) closes it with ERROR_TIMEOUT.
    @Test
    fun joinsTheNetworkWalksItsStepsAndClosesOnTheTimeout() {
        val (dialog, model) = open()
        assertEquals("\"cafe\"", wifiManager.configuredNetworks.single().SSID)
        assertEquals(listOf(3, 3, 2), model.getItems()!!.map { it.state })

        // the timeout counts wall-clock time (System.currentTimeMillis), which the looper's clock does not move:
        // a second timeout of 0 ms takes the same path after its first one-second tick
        model.startTimeout(dialog, 0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(NetworkState.ERROR_TIMEOUT.ordinal), results)
        assertEquals(2, model.getItems()!![2].state)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    // The dialog's own observers fill the list it shows: once laid out, its three step rows are there.
    @Test
    fun theOpenDialogShowsItsStepRows() {
        val list = open().first.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        assertEquals(3, list.childCount)
    }

    // The step rows (WifiStatusItemBinding): a done step shows its tick, the running one its spinner.
    @Test
    fun stepRowsShowDoneAndRunningSteps() {
        val (dialog, model) = open()
        ListObserver<Any>(dialog).onChanged(model.getItems()!!)
        val list = dialog.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        val rows = (0 until list.childCount).map { DataBindingUtil.getBinding<WifiStatusItemBinding>(list.getChildAt(it))!! }
        rows.forEach { it.executePendingBindings() }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.statusIcon.visibility })
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), rows.map { it.progressBar.visibility })
    }

    // StateObserver (the dialog's network-state watcher): connected to the network asked for → the dialog closes
    // with CONNECTED and step 3 is done; a drop instead closes it with DISCONNECTED and step 3 failed.
    @Test
    fun networkStateClosesTheDialogWithItsOutcome() {
        val (dialog, model) = open()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("cafe") })
        StateObserver<NetworkStatus>(dialog).onChanged(NetworkStatus(NetworkState.CONNECTED, true, 0, ""))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(NetworkState.CONNECTED.ordinal), results)
        assertEquals(3, model.getItems()!![2].state)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        val (second, secondModel) = open()
        StateObserver<NetworkStatus>(second).onChanged(NetworkStatus(NetworkState.DISCONNECTED, true, 0, ""))
        ShadowLooper.idleMainLooper()
        assertEquals(NetworkState.DISCONNECTED.ordinal, results.last())
        assertEquals(2, secondModel.getItems()!![2].state)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
