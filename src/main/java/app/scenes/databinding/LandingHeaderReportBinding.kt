/*
 * Binds the speed-test report header. Each view is found once, when the binding is built, and the
 * page then reads the fields. The guide row and its target are also exposed under the second names
 * that LayoutChangeListener uses. The layout has no variables, so the binding hooks do nothing.
 */
package app.scenes.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.scenes.R

/** Binding of scenes_fragment_landing_header_report, the speed-test scene's report header. */
class LandingHeaderReportBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * These are initialised in declaration order during construction, so the root must already
     * hold every one of these ids.
     */
    val tvUseTime: TextView = root.findViewById(R.id.tv_use_time)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvOriginal: TextView = root.findViewById(R.id.tv_original)
    val tvClean: TextView = root.findViewById(R.id.tv_clean)
    val tvDownload: TextView = root.findViewById(R.id.tv_download)
    val tvUpload: TextView = root.findViewById(R.id.tv_upload)
    val tvDelay: TextView = root.findViewById(R.id.tv_delay)
    val tvScore: TextView = root.findViewById(R.id.tv_score)
    val layoutGuide: ViewGroup = root.findViewById(R.id.layout_guide)
    val layoutGuideTarget: View = root.findViewById(R.id.layout_guide_target)
    val tvGuide: TextView = root.findViewById(R.id.tv_guide)

    // the names LayoutChangeListener gives the guide's row and its target
    val sourceLayout: ViewGroup get() = layoutGuide
    /**
     * Returns the same view as layoutGuideTarget rather than a second lookup.
     */
    val targetLayout: View get() = layoutGuideTarget

    override fun invalidateAll() {}

    /**
     * False because no variable ever changes, so a pending-bindings flush does nothing.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
