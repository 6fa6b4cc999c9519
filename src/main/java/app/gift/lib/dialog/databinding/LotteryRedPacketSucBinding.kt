/*
 * Keeps the title text, gold view, cancel image and confirm text of
 * libcommon_fragment_lottery_red_packet_suc, each found by id once when constructed. The
 * @JvmStatic inflate inflates that layout from the R of app.gift.lib.dialog and builds the
 * binding. The data-binding overrides are empty because no variables are bound.
 */
package app.gift.lib.dialog.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.gift.lib.dialog.R
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

class LotteryRedPacketSucBinding(root: View) : ViewDataBinding(null, root, 0) {
    val titleView: TextView = root.findViewById(R.id.red_packet_suc_title)
    val rewardView: MySelfGoldView = root.findViewById(R.id.red_packet_suc_gold)
    val cancelButton: ImageView = root.findViewById(R.id.red_packet_suc_cancel)
    val confirmButton: TextView = root.findViewById(R.id.red_packet_suc_confirm)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * With attachToParent true and a parent given, LayoutInflater returns the parent, so the
         * lookups run over the parent's whole tree.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LotteryRedPacketSucBinding(inflater.inflate(R.layout.libcommon_fragment_lottery_red_packet_suc, parent, attachToParent))
    }
}
