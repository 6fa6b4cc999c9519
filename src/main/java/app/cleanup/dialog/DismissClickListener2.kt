package app.cleanup.dialog

import android.view.View

/** Listener that dismisses the given recycled dialog. */
internal class DismissClickListener2(
    private val dialog: RecycledConfirmDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
