package ui.listener

import android.view.View
import app.widget.dialog.action.callback.ToggleClickCallback

/**
 * Passes the click on to [clickListener] only when the flag is set; the click is always reported as handled.
 */
class ClickWrapper(val clickListener: View.OnClickListener?) : ToggleClickCallback {
    override fun onClick(v: View, index: Boolean): Boolean {
        if (index) clickListener?.onClick(v)
        return true
    }
}
