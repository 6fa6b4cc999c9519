package app.base.scenes.ui.landing.fragment.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellafen.sceneslib.R
import launcher.scene.page.ScenesLandingActivity

/** The landing header: the scene's icon, title and the line that says what it found or did. */
open class ScenesHeaderFragment : Fragment() {

    /** Whether the header shows the scene's result line. */
    open val showsSummary = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scenes_fragment_landing_header, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scene = (requireActivity() as ScenesLandingActivity).scene
        val item = scene.getSceneState()
        view.findViewById<ImageView>(R.id.scene_header_icon).setImageResource(scene.getIconRes())
        view.findViewById<TextView>(R.id.scene_header_title).text = item.title
        view.findViewById<TextView>(R.id.scene_header_summary).apply {
            text = item.content
            visibility = if (showsSummary) View.VISIBLE else View.GONE
        }
    }
}
