/*
 * Holds the large gift dialog's six views, each looked up by id once when the binding is built
 * from an inflated root. The data-binding hooks are empty, so callers set the amount, gold count,
 * listeners and ad content on these views themselves.
 */
package app.lib.common.gift.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import app.lib.common.gift.R

class GiftBigDialogBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Each property has a non-null type, so construction throws if the inflated layout lacks one
     * of these ids.
     */
    val rootLayout: LinearLayout = root.findViewById(R.id.root_layout)
    val ivClose: ImageView = root.findViewById(R.id.gift_big_close)
    val tvAmount: TextView = root.findViewById(R.id.gift_big_amount)
    val goldNumView: MySelfGoldView = root.findViewById(R.id.gift_big_gold)
    val btnReceive: TextView = root.findViewById(R.id.gift_big_receive)
    val adContainer: FrameLayout = root.findViewById(R.id.gift_big_ad)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    /**
     * No observable fields are tracked, so a change never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * When attachToParent is true and the parent is non-null, the inflater returns the parent,
         * which then becomes this binding's root for every lookup.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            GiftBigDialogBinding(inflater.inflate(R.layout.gift_big_dialog, parent, attachToParent))
    }
}
