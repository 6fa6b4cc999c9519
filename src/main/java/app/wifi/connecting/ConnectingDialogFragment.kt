package app.wifi.connecting

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.base.network.connection.handler.ConnectionHandler
import app.network.receiver.WifiInfo
import app.ui.base.BaseBindingDialogFragment
import app.wifi.data.WifiRepository
import app.wifi.databinding.WifiDialogConnectingBinding
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Joins the network with the password and reports the state it ends in (a [NetworkState] ordinal):
 * CONNECTED once the device is on that network, ERROR_AUTHENTICATING when the platform refuses it,
 * ERROR_TIMEOUT after 30 s.
 */
class ConnectingDialogFragment : BaseBindingDialogFragment() {

    lateinit var binding: WifiDialogConnectingBinding
    private val repository = WifiRepository()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WifiDialogConnectingBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val wifi = requireArguments().getParcelable<WifiInfo>(KEY_WIFI) ?: return dismissAllowingStateLoss()
        val password = requireArguments().getString(KEY_PASSWORD).orEmpty()
        ConnectionHandler.current = lifecycleScope.launch {
            if (!repository.dataStore.verifyConnect(wifi, password)) {
                updateStatus(NetworkState.ERROR_AUTHENTICATING.ordinal)
                return@launch
            }
            val start = SystemClock.elapsedRealtime()
            while (true) {
                val info = repository.dataStore.getConnectInfo()
                if (info.networkType == ConnectInfo.NetworkType.WIFI && info.ssid == wifi.ssid) {
                    updateStatus(NetworkState.CONNECTED.ordinal)
                    return@launch
                }
                val elapsed = SystemClock.elapsedRealtime() - start
                if (elapsed >= TIMEOUT_MILLIS) break
                binding.progressBar.progress = (elapsed * 100 / TIMEOUT_MILLIS).toInt()
                delay(1000)
            }
            updateState(NetworkState.ERROR_TIMEOUT.ordinal)
        }
    }

    fun updateState(state: Int) {
        onConnectResult(state)
        dismissAllowingStateLoss()
    }

    fun updateStatus(status: Int) = updateState(status)

    companion object {
        private const val KEY_WIFI = "wifi"
        private const val KEY_PASSWORD = "password"
        private const val TIMEOUT_MILLIS = 30000L

        fun newInstance(wifi: WifiInfo, password: String): ConnectingDialogFragment =
            ConnectingDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_WIFI, wifi)
                    putString(KEY_PASSWORD, password)
                }
            }
    }
}
