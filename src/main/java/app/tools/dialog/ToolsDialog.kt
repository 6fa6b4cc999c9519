/*
 * Shows a cancelable alert dialog built from the open-tools failure layout, and wires that
 * layout's button to cancel the dialog.
 */
package app.tools.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.main.tools.R

fun showFailureDialog(context: Context) {
    val customView =
        View.inflate(context, R.layout.cleanupx_open_tools_failure, null)
    val btnClose = customView.findViewById<View>(R.id.button) as Button
    val builder = AlertDialog.Builder(context)
    builder.setView(customView)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.show()
    // The listener is set after create() because it closes over the dialog object that only exists
    // once the builder has run.
    btnClose.setOnClickListener {
        dialog.cancel()
    }
}
