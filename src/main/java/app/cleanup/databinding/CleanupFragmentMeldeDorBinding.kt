package app.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding of cleanup_fragment_img_clean, the image clean page: its list container and two buttons. */
class CleanupFragmentMeldeDorBinding(root: View) : ViewDataBinding(null, root, 0) {
    val cleanButton: TextView = root.findViewById(R.id.clean_button)
    val actionButton: TextView = root.findViewById(R.id.action_button)

    // The empty-selection observer names the same two buttons.
    val emptyView: TextView get() = cleanButton
    val actionView: TextView get() = actionButton

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
