package app.ui.dialog.mini

import android.view.View

/** A tap on the mini dialog's progress bar; no line shows what it does. */
class BarClickListener(private val dialog: MiniDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
