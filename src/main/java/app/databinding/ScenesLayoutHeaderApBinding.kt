package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.scenes.page.binding.SceneBinding
import com.vellafen.sceneslib.R

/** Binding of scenes_layout_header_ap, the hotspot scene's result header: state, outcome, name and password. */
class ScenesLayoutHeaderApBinding(root: View) : SceneBinding(root) {
    val tStatus: TextView = root.findViewById(R.id.header_ap_status)
    val tOutcome: TextView = root.findViewById(R.id.header_ap_outcome)
    val tSsid: TextView = root.findViewById(R.id.header_ap_ssid)
    val tPassword: TextView = root.findViewById(R.id.header_ap_password)

    /** Whether the hotspot has a password (the layout's variable). */
    var hasPassword = false

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScenesLayoutHeaderApBinding(inflater.inflate(R.layout.scenes_layout_header_ap, parent, attachToParent))
    }
}
