/*
 * On each click, calls cancel on the dialog's listener when one is set, then dismisses the dialog.
 */
package app.cleanup.dialog

import android.view.View

class CancelClickListener internal constructor(
    private val dialog: RecycledConfirmDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.listener?.cancel()
        dialog.dismiss()
    }

}
