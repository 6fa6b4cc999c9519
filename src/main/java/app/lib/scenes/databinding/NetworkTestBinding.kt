/*
 * Gives the network speed test scene typed views built from an inflated root. The title bar, tip
 * and status areas are included sub-layouts, so each is wrapped in a small holder that finds its
 * one inner view under that area's root. The animation, speed, unit, ip texts and task area are
 * found directly on the page root.
 */
package app.lib.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.scenes.page.binding.SceneBinding
import com.airbnb.lottie.LottieAnimationView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_network_test, the network speed test scene's page. */
class NetworkTestBinding(root: View) : SceneBinding(root) {
    /**
     * Each holder receives its area's view first, and then searches only inside it.
     */
    val toolbarLayout = ToolbarLayout(root.findViewById(R.id.scene_title_bar))
    val headerLayout = HeaderLayout(root.findViewById(R.id.scene_tip))
    val statusLayout = StatusLayout(root.findViewById(R.id.scene_status))
    val lottieView: LottieAnimationView = root.findViewById(R.id.scene_lottie)
    val speedText: TextView = root.findViewById(R.id.speed_text)
    val unitText: TextView = root.findViewById(R.id.unit_text)
    val ipText: TextView = root.findViewById(R.id.ip_text)
    val taskContainer: View = root.findViewById(R.id.task_container)

    class ToolbarLayout(val toolbarRoot: View) {
        // The search covers only the title bar's subtree, so the same id elsewhere on the page is
        // never matched.
        val toolbar: Toolbar = toolbarRoot.findViewById(R.id.scene_toolbar)
    }

    class HeaderLayout(val root: View) {
        val headerText: TextView = root.findViewById(R.id.scene_tip_text)
    }

    class StatusLayout(val root: View) {
        /**
         * The status text is looked up inside the status area, not the whole page.
         */
        val statusText: TextView = root.findViewById(R.id.scene_status_text)
    }
}
