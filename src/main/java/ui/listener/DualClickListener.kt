package ui.listener

import android.view.View
import app.widget.dialog.action.callback.ToggleClickCallback

/**
 * Routes the click to one of two listeners depending on the checked flag.
 */
class DualClickListener(
    val positiveListener: View.OnClickListener?,
    val negativeListener: View.OnClickListener?,
) : ToggleClickCallback {
    override fun onClick(view: View, checked: Boolean): Boolean {
        if (checked) {
            positiveListener?.onClick(view)
        } else {
            negativeListener?.onClick(view)
        }
        return true
    }
}
