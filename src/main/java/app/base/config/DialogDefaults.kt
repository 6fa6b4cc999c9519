package app.base.config

import app.gallery.ui.LayoutIds

/** The video dialog's layout and binding variable (it binds no variable: 0). */
object DialogDefaults {
    fun layoutId(): Int = LayoutIds.cleanupx_dialog_video

    fun variableId(): Int = 0
}
