/*
 * Holds the signal-boost page's views for SceneBinding. Direct views are looked up on the root,
 * and each nested class wraps an included layout and finds its child inside it.
 */
package com.scenes.app.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.scenes.page.binding.SceneBinding
import com.airbnb.lottie.LottieAnimationView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_signal_boost, the signal-boost scene's page. */
class ScenesFragmentEldaTecBinding(root: View) : SceneBinding(root) {
    /**
     * Each wrapper gets the include's root, so its lookup searches only that part of the page.
     */
    val toolbarLayout = ToolbarLayout(root.findViewById(R.id.scene_title_bar))
    val tipLayout = TipLayout(root.findViewById(R.id.scene_tip))
    val statusLayout = StatusLayout(root.findViewById(R.id.scene_status))
    val lottieView: LottieAnimationView = root.findViewById(R.id.scene_lottie)
    val percentText: TextView = root.findViewById(R.id.scene_percent_text)

    /**
     * toolbarContainer stays reachable, so callers can use the included container as well as the
     * toolbar.
     */
    class ToolbarLayout(val toolbarContainer: View) {
        val toolbar: Toolbar = toolbarContainer.findViewById(R.id.scene_toolbar)
    }

    class TipLayout(val root: View) {
        val tipText: TextView = root.findViewById(R.id.scene_tip_text)
    }

    class StatusLayout(val root: View) {
        val statusText: TextView = root.findViewById(R.id.scene_status_text)
    }
}
