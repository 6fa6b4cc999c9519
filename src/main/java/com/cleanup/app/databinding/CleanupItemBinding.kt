/*
 * Finds the grid cell's four views by id once, when constructed; the overrides leave data binding
 * nothing to execute, refresh or observe.
 */
package com.cleanup.app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.cleanup.app.R

/** Binding of cleanup_item_media_child, one picture or video of the media grid. */
class CleanupItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Every lookup must succeed: these vals are non-null, so a layout that lacks one of the ids
     * makes construction throw.
     */
    val thumbView: ImageView = root.findViewById(R.id.thumb_view)
    val checkIcon: ImageView = root.findViewById(R.id.check_icon)
    val selectBox: ImageView = root.findViewById(R.id.select_box)
    val sizeText: TextView = root.findViewById(R.id.size_text)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
