/*
 * Holds the views of the red-packet dialog, found by id once when the binding is made, and inflate
 * wraps the inflated root. No data binding runs, so the dialog sets these views directly.
 */
package com.mc.cpyr.lib_common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class RedPacketDialogBinding(root: View) : ViewDataBinding(null, root, 0) {
    val title: TextView = root.findViewById(R.id.red_packet_title)
    val countLabel: TextView = root.findViewById(R.id.red_packet_count)
    /**
     * The same TextView as countLabel under a second name, so writing through either changes one
     * view.
     */
    val tvAmount: TextView = countLabel
    val totalView: TextView = root.findViewById(R.id.red_packet_total)
    val confirmButton: TextView = root.findViewById(R.id.red_packet_confirm)
    val closeButton: View = root.findViewById(R.id.red_packet_close)
    /**
     * A CashProgressLayout that runs its own progress binding.
     */
    val progressLayout: CashProgressLayout = root.findViewById(R.id.red_packet_progress)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RedPacketDialogBinding(inflater.inflate(R.layout.libcommon_dialog_red_packet, parent, attachToParent))
    }
}
