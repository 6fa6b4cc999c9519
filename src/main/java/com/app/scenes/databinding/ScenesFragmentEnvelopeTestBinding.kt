/*
 * Gives the latency test page's views as fields, each looked up once under the given root at
 * construction. Nested holders group the title bar's toolbar, the header's title and description,
 * and the result text. Each holder searches only within its own container view.
 */
package com.app.scenes.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.scenes.page.binding.SceneBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of scenes_fragment_envelope_test, the latency test scene's page. */
class ScenesFragmentEnvelopeTestBinding(root: View) : SceneBinding(root) {
    /**
     * Each holder is built from the view with its container id, so a view moved out of that
     * container is no longer found by the holder.
     */
    val toolbar = ToolbarLayout(root.findViewById(R.id.envelope_title_bar))
    val header = Header(root.findViewById(R.id.envelope_header))
    val mLabelLogo: ImageView = root.findViewById(R.id.envelope_logo)
    val tvProgress: TextView = root.findViewById(R.id.envelope_progress)
    val tvTip: TextView = root.findViewById(R.id.envelope_tip)
    val resultLayout = ResultLayout(root.findViewById(R.id.envelope_result))
    val recyclerView: RecyclerView = root.findViewById(R.id.envelope_list)

    class ToolbarLayout(val container: View) {
        val toolbar: Toolbar = container.findViewById(R.id.envelope_toolbar)
    }

    class Header(val root: View) {
        val tvTitle: TextView = root.findViewById(R.id.envelope_title)
        val tvDesc: TextView = root.findViewById(R.id.envelope_desc)
    }

    class ResultLayout(val resultRoot: View) {
        val resultText: TextView = resultRoot.findViewById(R.id.envelope_result_text)
    }
}
