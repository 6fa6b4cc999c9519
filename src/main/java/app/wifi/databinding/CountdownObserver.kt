package app.wifi.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.network.receiver.WifiInfo
import app.scenes.page.binding.SceneBinding
import app.wifi.R

/** Binding of wifi_item_wifi_info, a network row of the Wi-Fi list: its name, signal icon and "more" icon. */
class CountdownObserver(root: View) : SceneBinding(root) {
    val signalIcon: ImageView = root.findViewById(R.id.item_wifi_info_signal_iv)
    val infoIcon: ImageView = root.findViewById(R.id.item_wifi_info_more_iv)
    private val name: TextView = root.findViewById(R.id.item_wifi_info_name_tv)

    fun setItem(item: WifiInfo) {
        name.text = item.ssid
    }
}
