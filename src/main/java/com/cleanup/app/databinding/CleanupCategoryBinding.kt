/*
 * Exposes the category layout's toggle area, count text and arrow icon as fields found by id once,
 * at construction; the empty overrides give data binding nothing to bind, refresh or observe.
 */
package com.cleanup.app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.cleanup.app.R

class CleanupCategoryBinding(root: View) : ViewDataBinding(null, root, 0) {
    val toggleView: View = root.findViewById(R.id.toggleView)
    val countText: TextView = root.findViewById(R.id.countText)
    val arrowIcon: ImageView = root.findViewById(R.id.arrowIcon)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
