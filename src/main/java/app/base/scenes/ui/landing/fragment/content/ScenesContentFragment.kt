/*
 * Adds one tappable row per scene id in the landing activity's params, with the scene's name as
 * its text.
 */
package app.base.scenes.ui.landing.fragment.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity

/** The scenes recommended after this one; a tap starts that scene in place of this page. */
class ScenesContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scenes_fragment_landing_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws under any other host, because the rows need the landing activity's
        // params and scene.
        val activity = requireActivity() as ScenesLandingActivity
        val list = view.findViewById<LinearLayout>(R.id.scene_recommend_list)
        // Rows follow the order of sceneIds. An empty list leaves the list blank.
        activity.params.sceneIds.forEach { id ->
            val row = layoutInflater.inflate(R.layout.scenes_item_recommend, list, false) as TextView
            row.text = activity.scene.getSceneName(id)
            // Starts the chosen scene, then finishes the landing page, so back does not return to
            // it.
            row.setOnClickListener {
                ScenesManager.getInstance().startScene(activity, id)
                activity.finish()
            }
            // Each row is added only after its text and click are set.
            list.addView(row)
        }
    }
}
