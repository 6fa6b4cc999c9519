/*
 * A click handler that sets result code -2 and dismisses the dialog.
 */
package app.gift.dialog.bigcountdown

import Api.base.dialog.BaseDialogFragment
import android.view.View

class CloseClickListener(private val fragment: BaseDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        // Allowing state loss lets a click that arrives after the host saved its state still
        // dismiss without throwing.
        fragment.dismissAllowingStateLoss()
    }
}
