/*
 * Wraps the video dialog's layout and finds its VideoView once; inflate builds it from the layout
 * id in LayoutIds.
 */
package app.cleanup.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.databinding.ViewDataBinding
import app.gallery.ui.LayoutIds
import app.cleanup.R

class CleanupVideoDialogBinding(root: View) : ViewDataBinding(null, root, 0) {
    val videoView: VideoView = root.findViewById(R.id.videoView)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * With attach true and a non-null parent, inflate returns the parent, so the binding's
         * root and its lookup span the whole parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            CleanupVideoDialogBinding(inflater.inflate(LayoutIds.cleanupx_dialog_video, parent, attach))
    }
}
