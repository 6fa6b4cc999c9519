package app.wifi.dialog

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import app.wifi.connecting.ConnectingDialogFragment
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
import org.robolectric.shadows.ShadowLooper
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

    // Submit opens the connecting dialog, which closes at once: newInstance stores the network and the password
    // under two hidden argument keys, here one key, so the password overwrites the network and the dialog finds
    // none (ConnectingDialogFragment.kt:48). It closes with state 0, which the password dialog leaves alone.
    @Test
    fun submitOpensTheConnectingDialogWhichFindsNoNetworkUnderTheHiddenKeys() {
        val (activity, dialog) = open()
        val opened = mutableListOf<Fragment>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) { opened += f }
        }, false)
        val binding = WifiPasswordDialog.getBinding(dialog)
        binding.passwordInput.setText("secret12")
        assertTrue(binding.submitButton.isEnabled)

        binding.submitButton.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(opened.single() is ConnectingDialogFragment)
        assertEquals(listOf<Fragment>(dialog), activity.supportFragmentManager.fragments)
        assertFalse(binding.hintText.isVisible)
        assertTrue(wifiManager.configuredNetworks.isEmpty())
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
