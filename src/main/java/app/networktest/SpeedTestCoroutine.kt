package app.networktest

import android.content.Context
import android.net.wifi.WifiManager
import app.shell.Logger
import app.ui.base.util.getAppContext

/**
 * The speed test's first step: the rated speed of the Wi-Fi link (Mbps), the most the connection can carry, into
 * [NetworkTestViewModel.maxAmount] (0 off Wi-Fi). The step answers whether a link speed was known.
 */
class SpeedTestCoroutine(private val viewModel: NetworkTestViewModel) : suspend () -> Boolean {

    @Suppress("DEPRECATION")
    override suspend fun invoke(): Boolean {
        val wm = getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val linkSpeed = wm.connectionInfo?.linkSpeed ?: -1
        Logger.logInfo("NetworkTest", "link speed $linkSpeed Mbps")
        viewModel.maxAmount.value = linkSpeed.coerceAtLeast(0)
        viewModel.progress.value = 30f
        return linkSpeed > 0
    }
}
