package app.wifi.connecting

import android.content.Context
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.common.data.store.memory.holder.ContentHolder
import app.network.receiver.WifiInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConnectingDialogFragmentTest {

    private val wifiManager
        get() = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    // With the network where the dialog reads it (as it would be if newInstance's two hidden keys differed), the
    // dialog has the platform join it (open: no password), marks step 1 and 2 done and step 3 running; nothing in
    // the dialog's own observers finishes step 3, so the timeout (30 s) closes it with ERROR_TIMEOUT.
    @Test
    fun joinsTheNetworkWalksItsStepsAndClosesOnTheTimeout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val wifi = WifiInfo("cafe", "02:00:00:00:00:02", -60, false, false, "[ESS]")
        val dialog = ConnectingDialogFragment.newInstance(wifi, "")
        ContentHolder.obtain().put("", wifi)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "connecting").subscribe { results += it }
        ShadowLooper.idleMainLooper()

        val saved = wifiManager.configuredNetworks.single()
        assertEquals("\"cafe\"", saved.SSID)
        val model = ViewModelProvider(dialog, ConnectingViewModelFactory())[ConnectingViewModel::class.java]
        assertEquals(listOf(3, 3, 2), model.getItems()!!.map { it.state })

        // the timeout counts wall-clock time (System.currentTimeMillis), which the looper's clock does not move:
        // a second timeout of 0 ms takes the same path after its first one-second tick
        model.startTimeout(dialog, 0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(NetworkState.ERROR_TIMEOUT.ordinal), results)
        assertEquals(2, model.getItems()!![2].state)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
