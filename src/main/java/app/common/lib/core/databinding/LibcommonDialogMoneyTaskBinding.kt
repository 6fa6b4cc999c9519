/*
 * Holds the money task dialog's title, amount, button, close button and progress layout, each
 * found once by its money_task id when the binding is built. The overrides run no bindings, so
 * values are set on these views directly.
 */
package app.common.lib.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class LibcommonDialogMoneyTaskBinding(root: View) : ViewDataBinding(null, root, 0) {
    val title: TextView = root.findViewById(R.id.money_task_title)
    val amount: TextView = root.findViewById(R.id.money_task_amount)
    val button: TextView = root.findViewById(R.id.money_task_button)
    val closeButton: AppCompatImageButton = root.findViewById(R.id.money_task_close)
    val progress: CashProgressLayout = root.findViewById(R.id.money_task_progress)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Static for Java callers. The layout comes straight from R, and with attachToParent true
         * and a parent, the parent becomes the binding's root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LibcommonDialogMoneyTaskBinding(
                inflater.inflate(R.layout.libcommon_dialog_money_task, parent, attachToParent)
            )
    }
}
