package Api.base.ui.anim

import app.R

object FragmentAnim {
    /** The theme of a dialog that slides in from the bottom of the screen. */
    fun animStyle(): Int = R.style.BottomDialogAnimStyle
}
