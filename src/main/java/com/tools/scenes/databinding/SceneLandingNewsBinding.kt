/*
 * Holds the landing page's views by hand. There is no inflate method, so callers pass an already
 * inflated root, and since no expressions are bound the overrides do nothing.
 */
package com.tools.scenes.databinding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.tools.scenes.R

/** Binding of scenes_fragment_landing_news, a scene's landing page: header (background + toolbar), card and bottom. */
class SceneLandingNewsBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Header gets the whole root rather than an included view, so its lookups search the full
     * page.
     */
    val header = Header(root)
    val cardContainer: ViewGroup = root.findViewById(R.id.card_container)
    val bottomContainer: ViewGroup = root.findViewById(R.id.bottom_container)

    /** The page's header part. */
    class Header(root: View) {
        val headerBackground: View = root.findViewById(R.id.header_background)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
