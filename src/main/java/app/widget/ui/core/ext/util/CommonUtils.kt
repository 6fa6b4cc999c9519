package app.widget.ui.core.ext.util

import android.view.View

object CommonUtils {

    /** The program's own log switch; its lines are off unless turned on. */
    @JvmField
    var logEnabled = false

    @JvmStatic
    fun isLoggable(level: Int): Boolean = logEnabled

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
