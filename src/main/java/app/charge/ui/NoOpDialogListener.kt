/*
 * Ignores the click; as the dialog's negative button, it lets AlertDialog simply close.
 */
package app.charge.ui

import android.content.DialogInterface

object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // 什么都不做
    }
}
