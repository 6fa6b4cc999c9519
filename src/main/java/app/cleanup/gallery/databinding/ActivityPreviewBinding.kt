/*
 * Holds the preview page's views: the pager, the share, delete and close buttons, and two text
 * views. Each is found once when the binding is built. With empty overrides there are no bindings
 * to run, so the page fills the texts itself.
 */
package app.cleanup.gallery.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.cleanup.gallery.R

class ActivityPreviewBinding(root: View) : ViewDataBinding(null, root, 0) {
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val shareButton: View = root.findViewById(R.id.shareButton)
    val deleteButton: View = root.findViewById(R.id.deleteButton)
    val closeButton: View = root.findViewById(R.id.closeButton)
    val pageInfo: TextView = root.findViewById(R.id.pageInfo)
    val timeText: TextView = root.findViewById(R.id.timeText)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
