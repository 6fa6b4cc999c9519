/*
 * Holds the views of the withdraw-cash dialog, each looked up once by id when the binding is made;
 * inflate builds the layout and wraps its root. No data binding runs: the overrides report no
 * pending work and do nothing, so callers set these views directly.
 */
package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class LibcommonDialogWithdrawCashBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Each id must be in the inflated layout, or construction fails at that lookup.
     */
    val withdrawCategory: TextView = root.findViewById(R.id.withdraw_category)
    val tvAttachment: TextView = root.findViewById(R.id.tv_attachment)
    val withdrawCommit: TextView = root.findViewById(R.id.withdraw_commit)
    val withdrawClose: View = root.findViewById(R.id.withdraw_close)
    /**
     * The dialog's progress bar, a CashProgressLayout that runs its own binding.
     */
    val withdrawProgress: CashProgressLayout = root.findViewById(R.id.withdraw_progress)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LibcommonDialogWithdrawCashBinding(
                inflater.inflate(R.layout.libcommon_dialog_withdraw_cash, parent, attachToParent)
            )
    }
}
