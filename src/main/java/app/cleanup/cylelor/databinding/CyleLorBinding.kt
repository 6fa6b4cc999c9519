/*
 * Finds the page's views once, when the binding is built, and has no bindings of its own to run.
 */
package app.cleanup.cylelor.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.cleanup.cylelor.R

/** Binding of cleanup_activity_media_clean: the title bar, the tip button and the page container. */
class CyleLorBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The toolbar is looked up inside the app bar's view, not the whole page.
     */
    val appBar = AppBar(root.findViewById(R.id.app_bar))
    val tipView: View = root.findViewById(R.id.tip_view)

    class AppBar(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
