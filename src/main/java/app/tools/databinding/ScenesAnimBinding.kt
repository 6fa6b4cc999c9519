package app.tools.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.scenes.page.binding.SceneBinding
import com.airbnb.lottie.LottieAnimationView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_scenes_anim, the page a scene shows over its steps. */
class ScenesAnimBinding(root: View) : SceneBinding(root) {
    val layoutToolbar = Toolbar(root.findViewById(R.id.scene_title_bar))
    val layoutRemind = Remind(root.findViewById(R.id.scene_tip))
    val lottieView: LottieAnimationView = root.findViewById(R.id.scene_lottie)
    val tvStatus: TextView = root.findViewById(R.id.scene_status_text)
    val taskContainer: FrameLayout = root.findViewById(R.id.scene_task_container)

    class Toolbar(val titleBar: View) {
        val toolbar: androidx.appcompat.widget.Toolbar = titleBar.findViewById(R.id.scene_toolbar)
    }

    class Remind(val root: View) {
        val tvRemind: TextView = root.findViewById(R.id.scene_tip_text)
    }
}
