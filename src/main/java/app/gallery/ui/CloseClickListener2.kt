/*
 * Ends the selection screen by finishing its activity when the bound view is clicked.
 */
package app.gallery.ui

import android.view.View
import app.web.title.SelectionManager

class CloseClickListener2(val activity : SelectionManager ) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
