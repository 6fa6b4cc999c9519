/*
 * Binding for the clean page header. Views are found by id at construction, and the toolbar's two
 * views are grouped in a nested holder searched from the same root. Nothing is bound, so the
 * binding hooks are no-ops.
 */
package app.ui.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.ui.cleanup.R
import com.airbnb.lottie.LottieAnimationView

/** Binding of cleanup_tencent_clean_header, the chat-app clean page's header. */
class CleanHeaderBinding(root: View) : ViewDataBinding(null, root, 0) {
    val headerBackground: View = root.findViewById(R.id.header_background)
    // the header's delayed update names its background so
    val iconView: View get() = headerBackground
    /**
     * ToolbarLayout searches the whole header root, not a sub-view, so its ids must be unique
     * within the header layout.
     */
    val toolbarLayout = ToolbarLayout(root)
    val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)
    val titleText: TextView = root.findViewById(R.id.title_text)
    val scanLayout: View = root.findViewById(R.id.scan_layout)
    val statusText: TextView = root.findViewById(R.id.status_text)
    val actionText: TextView = root.findViewById(R.id.action_text)

    /** The header's toolbar part. */
    class ToolbarLayout(root: View) {
        val toolbarBackground: View = root.findViewById(R.id.toolbar_background)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
