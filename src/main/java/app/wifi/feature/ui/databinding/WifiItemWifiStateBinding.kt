package app.wifi.feature.ui.databinding

import android.view.View
import app.scenes.page.binding.SceneBinding

/** Binding of wifi_item_wifi_state, a state row of the Wi-Fi list (no permission, location off, Wi-Fi off, none found). */
class WifiItemWifiStateBinding(root: View) : SceneBinding(root) {
    /** The binding as the module mapper makes it. */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(root)
}
