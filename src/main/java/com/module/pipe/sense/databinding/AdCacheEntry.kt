/*
 * Wraps pi__fragment_embed_web by hand. The toolbar and the content container are looked up when
 * the binding is built, and since no expressions are bound the binding overrides do nothing.
 */
package com.module.pipe.sense.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.webmodule.feature.web.R

/** Binding of pi__fragment_embed_web, the embedded web page: its toolbar and the container of the web page. */
class AdCacheEntry(root: View) : ViewDataBinding(null, root, 0) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val contentLayout: FrameLayout = root.findViewById(R.id.contentLayout)

    override fun invalidateAll() {}

    /**
     * Always false, so executePendingBindings finds nothing to do.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Inflates and wraps in one step, passing attachToParent straight to the inflater.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AdCacheEntry(inflater.inflate(R.layout.pi__fragment_embed_web, parent, attachToParent))
    }
}
