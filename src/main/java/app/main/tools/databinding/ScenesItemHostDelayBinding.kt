package app.main.tools.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.scenes.page.binding.SceneBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_item_host_delay, one app's row of the latency test: its icon, name and measured delay. */
class ScenesItemHostDelayBinding(root: View) : SceneBinding(root) {
    val imageIcon: ImageView = root.findViewById(R.id.host_delay_icon)
    val textName: TextView = root.findViewById(R.id.host_delay_name)
    val textDelayLevel: TextView = root.findViewById(R.id.host_delay_level)
    val progressDelay: ProgressBar = root.findViewById(R.id.host_delay_progress)
    val textDelay: TextView = root.findViewById(R.id.tv_status)
}
