/*
 * Holds the cool-down page's views, each found by id once when the binding is built from the
 * inflated root. The title bar, tip and status areas are wrapped in small holders that look up
 * their inner view only inside that area, so the same inner ids can serve other scene pages too.
 */
package app.tools.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.scenes.page.binding.SceneBinding
import com.airbnb.lottie.LottieAnimationView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_cool_down, the cool-down scene's page. */
class CoolDownFragmentBinding(root: View) : SceneBinding(root) {
    /**
     * Each holder takes its area's view and searches inside it; an id missing from the layout
     * makes the lookup fail with an exception while the binding is built.
     */
    val toolbarLayout = ToolbarLayout(root.findViewById(R.id.scene_title_bar))
    val tipLayout = TipLayout(root.findViewById(R.id.scene_tip))
    val content = Content(root.findViewById(R.id.scene_status))
    val lottieView: LottieAnimationView = root.findViewById(R.id.scene_lottie)
    /**
     * The temperature text sits apart from the status holder's label, so the two can be set
     * separately.
     */
    val temperatureTv: TextView = root.findViewById(R.id.scene_temperature_text)

    class ToolbarLayout(val backgroundView: View) {
        val toolbar: Toolbar = backgroundView.findViewById(R.id.scene_toolbar)
    }

    class TipLayout(val root: View) {
        val tipTv: TextView = root.findViewById(R.id.scene_tip_text)
    }

    class Content(val root: View) {
        val label: TextView = root.findViewById(R.id.scene_status_text)
    }
}
