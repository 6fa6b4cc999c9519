/*
 * Wraps the permission dialog's layout: title, message and two buttons are found by id when the
 * binding is built, and the companion inflates the layout and wraps it in one step. No variables
 * are bound, so the data binding hooks do nothing.
 */
package app.tools.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.R

/** Binding of scenes_permission_dialog, the dialog that asks for a permission the user refused. */
class ScenesPermissionDialogBinding(root: View) : ViewDataBinding(null, root, 0) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val messageView: TextView = root.findViewById(R.id.messageView)
    /**
     * Typed as plain View, so either button can be any clickable view in the layout.
     */
    val confirmButton: View = root.findViewById(R.id.confirmButton)
    val cancelButton: View = root.findViewById(R.id.cancelButton)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * With attachToParent true, LayoutInflater.inflate returns the parent rather than the
         * inflated layout, so the wrapped root and the lookups are then the parent's.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScenesPermissionDialogBinding(inflater.inflate(R.layout.scenes_permission_dialog, parent, attachToParent))
    }
}
