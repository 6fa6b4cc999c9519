package app.module.wifi.main.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.module.wifi.main.R
import app.network.receiver.WifiInfo
import app.scenes.page.binding.SceneBinding
import app.ui.base.BaseBindingDialogFragment

/** Shows a network of the Wi-Fi list: the one its "more" icon was tapped on, or a hidden one. */
class WifiInfoDialog : BaseBindingDialogFragment() {

    class Binding(root: View) : SceneBinding(root) {
        val name: TextView = root.findViewById(R.id.wifi_info_name)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        Binding(inflater.inflate(R.layout.wifi_dialog_wifi_info, container, false))

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val wifi = requireArguments().getParcelable<WifiInfo>(KEY_WIFI) ?: return dismissAllowingStateLoss()
        (view.getTag(androidx.databinding.library.R.id.dataBinding) as Binding).name.text = wifi.ssid
    }

    companion object {
        private const val KEY_WIFI = "wifi"

        fun newInstance(wifi: WifiInfo): WifiInfoDialog =
            WifiInfoDialog().apply { arguments = Bundle().apply { putParcelable(KEY_WIFI, wifi) } }
    }
}
