package app.widget.dialog.action.callback

import android.view.View

/** A click that carries a flag (for a guide: whether it fell inside the highlight); true when handled. */
interface ToggleClickCallback {
    fun onClick(view: View, checked: Boolean): Boolean
}
