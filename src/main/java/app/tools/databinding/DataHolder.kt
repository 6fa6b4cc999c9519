/*
 * Holds the two text views of the network scan's result header, found by id in the given root when
 * the binding is built.
 */
package app.tools.databinding

import android.view.View
import android.widget.TextView
import app.scenes.page.binding.SceneBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_landing_header_network_check, the LAN scan's result header. */
class DataHolder(root: View) : SceneBinding(root) {
    val sceneCountText: TextView = root.findViewById(R.id.network_check_header_count)
    val linkText: TextView = root.findViewById(R.id.network_check_header_link)
}
