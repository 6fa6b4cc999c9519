/*
 * Holds the close image and album list of cleanupx_dialog_album by id, with overrides that leave
 * nothing to bind, and inflate builds one from that layout.
 */
package app.cleanup.album.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of cleanupx_dialog_album: the album dialog's close button and album list. */
class CleanFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Both views are found once, at construction, and the root gets no data-binding tag, so the
     * caller keeps this object.
     */
    val imgClose: ImageView = root.findViewById(R.id.img_close)
    val rvCurrent: RecyclerView = root.findViewById(R.id.rv_current)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CleanFragmentBinding =
            CleanFragmentBinding(inflater.inflate(R.layout.cleanupx_dialog_album, parent, attachToParent))
    }
}
