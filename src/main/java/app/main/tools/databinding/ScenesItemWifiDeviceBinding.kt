package app.main.tools.databinding

import android.view.View
import android.widget.TextView
import app.scenes.page.binding.SceneBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_item_wifi_device, one device found on the local network. */
class ScenesItemWifiDeviceBinding(root: View) : SceneBinding(root) {
    val textDevice: TextView = root.findViewById(R.id.wifi_device_text)
}
