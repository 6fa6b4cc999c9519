package app.wifi.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.network.receiver.WifiInfo
import app.ui.dialog.DialogLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WifiPasswordDialogTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val wifiManager get() = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun open(): Pair<FragmentActivity, WifiPasswordDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(DialogLauncher.show(activity, WifiInfo("home", "02:00:00:00:00:01", -50, true, false, "[WPA2-PSK-CCMP]")))
        ShadowLooper.idleMainLooper()
        return activity to activity.supportFragmentManager.fragments.single() as WifiPasswordDialog
    }

    // what the platform reports once it has joined the network
    private fun deviceJoins(ssid: String) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ))
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
    }

    @Test
    fun passwordJoinsTheNetworkThroughWifiManagerAndBothDialogsClose() {
        val (activity, dialog) = open()
        val binding = WifiPasswordDialog.getBinding(dialog)
        binding.passwordInput.setText("secret12")
        assertTrue(binding.submitButton.isEnabled)

        binding.submitButton.performClick()
        deviceJoins("home")
        ShadowLooper.idleMainLooper()

        val saved = wifiManager.configuredNetworks.single()
        assertEquals("\"home\"", saved.SSID)
        assertEquals("\"secret12\"", saved.preSharedKey)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun shortPasswordKeepsSubmitOffAndCancelCloses() {
        val (activity, dialog) = open()
        val binding = WifiPasswordDialog.getBinding(dialog)
        binding.passwordInput.setText("1234567")
        assertFalse(binding.submitButton.isEnabled)

        binding.cancelButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertTrue(wifiManager.configuredNetworks.isEmpty())
    }

    // Where it stops: 500 ms after opening, the keyboard step asks a hidden service name, gets none and throws.
    // Without a network the launcher refuses.
    @Test
    fun keyboardStepStopsAtTheHiddenServiceNameAndNoNetworkIsRefused() {
        val (activity, _) = open()
        val failure = runCatching { ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) }.exceptionOrNull()
        assertTrue(generateSequence(failure) { it.cause }.any { it is NullPointerException })
        assertFalse(DialogLauncher.show(activity, null))
    }
}
