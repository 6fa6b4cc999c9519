/*
 * Holds the close image, hint text and look-video text, found by id in gift_button, a layout from
 * the R of app.gift.dialog.common. The @JvmStatic inflate forms let Java code call them as static
 * methods. The data-binding overrides are empty because nothing is bound through variables.
 */
package app.gift.dialog.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.TextView
import app.gift.dialog.common.R

class GiftButtonBinding(root: View) : ViewDataBinding(null, root, 0) {
    val closeIv: ImageView = root.findViewById(R.id.gift_button_close)
    val lotteryHintTv: TextView = root.findViewById(R.id.gift_button_hint)
    val lookVideoTv: TextView = root.findViewById(R.id.gift_button_look_video)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            GiftButtonBinding(inflater.inflate(R.layout.gift_button, parent, attachToParent))

        /**
         * The component argument is accepted and dropped, so both forms return the same binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, component: Any?) =
            inflate(inflater, parent, attachToParent)
    }
}
