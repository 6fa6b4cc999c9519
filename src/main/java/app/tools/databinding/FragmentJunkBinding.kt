/*
 * Holds the junk-clean page's views, each found by id once when the binding is built. The title
 * bar, tip and status areas are wrapped in holders that search only inside their own area. The
 * size, its unit and the size's label sit in three separate text views.
 */
package app.tools.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.scenes.page.binding.SceneBinding
import com.airbnb.lottie.LottieAnimationView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_junk, the junk-clean scene's page. */
class FragmentJunkBinding(root: View) : SceneBinding(root) {
    /**
     * A holder gets its area's view and finds the inner view within it; a missing id throws while
     * the binding is built.
     */
    val titleBar = TitleBar(root.findViewById(R.id.scene_title_bar))
    val header = Header(root.findViewById(R.id.scene_tip))
    val statusLayout = StatusLayout(root.findViewById(R.id.scene_status))
    val lottieView: LottieAnimationView = root.findViewById(R.id.scene_lottie)
    /**
     * Size and unit are separate views, so a number such as 12.5 and a unit such as MB can be
     * styled and updated apart.
     */
    val sizeText: TextView = root.findViewById(R.id.junk_size_text)
    val unitText: TextView = root.findViewById(R.id.junk_unit_text)
    val sizeLabel: TextView = root.findViewById(R.id.junk_size_label)

    class TitleBar(val titleBarBg: View) {
        val toolbar: Toolbar = titleBarBg.findViewById(R.id.scene_toolbar)
    }

    class Header(val root: View) {
        val titleText: TextView = root.findViewById(R.id.scene_tip_text)
    }

    class StatusLayout(val root: View) {
        val statusText: TextView = root.findViewById(R.id.scene_status_text)
    }
}
