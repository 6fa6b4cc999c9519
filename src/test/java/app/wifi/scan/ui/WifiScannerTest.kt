package app.wifi.scan.ui

import android.Manifest
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.model.ItemState
import app.network.receiver.WifiInfo
import app.wifi.data.WifiRepository
import app.wifi.dialog.WifiDialogFragment2
import app.wifi.dialog.WifiPasswordDialog
import com.vellafen.sceneslib.manager.network.WifiState
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WifiScannerTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val activity: FragmentActivity by lazy {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }
    private val scanner = WifiScanner(WifiRepository())
    private val home = WifiInfo("home", "02:00:00:00:00:01", -50, true, false, "[WPA2-PSK-CCMP]")

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun act(type: Int, info: WifiInfo? = home): Boolean =
        scanner.dispatchAction(activity, ItemState(type), info).also { ShadowLooper.idleMainLooper() }

    @Test
    fun connectOpensThePasswordDialogAndSettingsOpenTheSystemPage() {
        assertTrue(act(1008))
        assertTrue(activity.supportFragmentManager.fragments.single() is WifiPasswordDialog)

        assertTrue(act(1009))
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    fun disconnectAsksFirstAndTheConfirmButtonClosesTheDialog() {
        assertTrue(act(1006))
        val dialog = activity.supportFragmentManager.fragments.single() as WifiDialogFragment2
        val positive = dialog.requireView().findViewById<Button>(app.wifi.R.id.confirm_btn)
        // the message names the network (its wording is hidden)
        assertEquals("home", dialog.requireView().findViewById<TextView>(app.wifi.R.id.wifi_dialog_message).text.toString())

        positive.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        // without a network there is nothing to leave: a tip, no dialog
        assertTrue(act(1006, null))
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    // Refresh (and the disconnect behind the dialog's confirm button) reach WifiUtil.wifiManager, whose service
    // name is hidden: the lookup gives null and the cast throws; the scan answers false, no scan is asked.
    @Test
    fun refreshStopsAtTheHiddenWifiServiceName() {
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("home", "02:00:00:00:00:01", "", -50, 2412)))
        assertTrue(act(1007))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .none { it.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION })
        assertEquals(false, runBlocking { scanner.wifiRepository.refresh() })
    }

    // The list shows the location-permission row while the permission is not granted; the permission is named by
    // a hidden string, so granting fine location does not change it and no scan starts.
    @Test
    fun theListAsksForThePermissionThatItsHiddenNameNames() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        scanner.startScan()
        assertEquals(listOf(WifiState.TYPE_LOCATION_PERMISSION), scanner.scanResults.value)
        assertEquals(false, scanner.scanRunning.value)
    }

    // The permission list the scan asks for is empty in the first commit: the request is refused before Android is asked.
    @Test
    fun scanPermissionRequestIsRefusedForItsEmptyList() {
        var error: Throwable? = null
        RxJavaPlugins.setErrorHandler { error = it }
        scanner.requestScanPermission(activity)
        assertTrue(error?.cause is IllegalArgumentException)
    }
}
