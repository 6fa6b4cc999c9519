/*
 * Wraps the confirm dialog's layout: two layout sections, close, delete and cancel buttons, the
 * type's label and description, title and message texts, and a frame container. Every view is
 * found once, when the binding is built. The empty overrides give it no bindings to run, so
 * callers set texts and listeners directly.
 */
package app.cleanup.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.gallery.ui.LayoutIds
import app.cleanup.R

class DialogRecycledConfirmBinding(root: View) : ViewDataBinding(null, root, 0) {
    val primaryLayout: View = root.findViewById(R.id.primaryLayout)
    val secondaryLayout: View = root.findViewById(R.id.secondaryLayout)
    val closeButton: View = root.findViewById(R.id.closeButton)
    val deleteButton: View = root.findViewById(R.id.deleteButton)
    val cancelButton: View = root.findViewById(R.id.cancelButton)
    val typeLabel: TextView = root.findViewById(R.id.typeLabel)
    val typeDescription: TextView = root.findViewById(R.id.typeDescription)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val messageText: TextView = root.findViewById(R.id.messageText)
    val adContainer: FrameLayout = root.findViewById(R.id.adContainer)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * As with any LayoutInflater call, attach true with a parent makes the parent the
         * binding's root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DialogRecycledConfirmBinding(inflater.inflate(LayoutIds.cleanupx_dialog_recycled_confirm, parent, attach))
    }
}
