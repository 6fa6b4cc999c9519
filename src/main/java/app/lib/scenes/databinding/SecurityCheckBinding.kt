/*
 * Gives the Wi-Fi security check page typed views from an inflated root. The title bar, tip and
 * status areas are wrapped in holders that search only inside their own area. The animation and
 * the progress and count texts are found across the whole page.
 */
package app.lib.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.scenes.page.binding.SceneBinding
import com.airbnb.lottie.LottieAnimationView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_security_check, the Wi-Fi security check scene's page. */
class SecurityCheckBinding(root: View) : SceneBinding(root) {
    val toolbarLayout = ToolbarLayout(root.findViewById(R.id.scene_title_bar))
    val descLayout = DescLayout(root.findViewById(R.id.scene_tip))
    val container = Container(root.findViewById(R.id.scene_status))
    val lottieView: LottieAnimationView = root.findViewById(R.id.scene_lottie)
    /**
     * These two texts are looked up from the page root, so they may sit anywhere in the page.
     */
    val tvProgress: TextView = root.findViewById(R.id.scene_percent_text)
    val tvCount: TextView = root.findViewById(R.id.scene_count_text)

    class ToolbarLayout(val statusBar: View) {
        val toolbar: Toolbar = statusBar.findViewById(R.id.scene_toolbar)
    }

    class DescLayout(val root: View) {
        val tvDesc: TextView = root.findViewById(R.id.scene_tip_text)
    }

    class Container(val root: View) {
        /**
         * This lookup searches within the status area only.
         */
        val text: TextView = root.findViewById(R.id.scene_status_text)
    }
}
