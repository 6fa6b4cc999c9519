/*
 * Dims or restores the empty-state view and the action view whenever the observed value changes,
 * choosing by whether that value is an empty list.
 */
package app.meldedor.ui

import androidx.lifecycle.Observer
import cleaner.common.view.helper.ViewStateHelper

class EmptyStateObserver2(
    private val holder: ImageCleanFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value must be a List, since the cast fails on anything else, including null; an
        // empty list dims both views to half alpha.
        if ((value as List<*>).isEmpty()) {
            val emptyText = ImageCleanFragment.bindingOf(holder).emptyView
            ViewStateHelper.applyState(byteArrayOf(), 133, emptyText, false)
            ImageCleanFragment.bindingOf(holder).emptyView.alpha = 0.5f
            val clickableView = ImageCleanFragment.bindingOf(holder).actionView
            ViewStateHelper.applyState(byteArrayOf(), 33, clickableView, false)
            ImageCleanFragment.bindingOf(holder).actionView.alpha = 0.5f
        } else {
            val visibleView = ImageCleanFragment.bindingOf(holder).emptyView
            ViewStateHelper.applyState(byteArrayOf(), 125, visibleView, true)
            ImageCleanFragment.bindingOf(holder).emptyView.alpha = 1f
            val activeView = ImageCleanFragment.bindingOf(holder).actionView
            // Unlike the dimming branch, which goes through the helper, the action view is made
            // clickable directly here.
            activeView.isClickable = true
            ImageCleanFragment.bindingOf(holder).actionView.alpha = 1f
        }
    }
}
