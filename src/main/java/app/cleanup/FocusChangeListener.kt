/*
 * Makes the view visible on every focus change, whether focus is gained or lost.
 */
package app.cleanup

import android.view.View
import android.view.View.OnFocusChangeListener

object FocusChangeListener : OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        v.visibility = View.VISIBLE
    }
}
