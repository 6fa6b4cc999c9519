package app.ui.dialog.mini

import android.view.View

/** The mini dialog's close button closes it. */
class CloseClickListener(private val dialog: MiniDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
