/*
 * Greys out and disables the fragment's status and action texts while the observed list is empty,
 * and restores full opacity and clickability once the list has items.
 */
package app.meldedor.ui

import androidx.lifecycle.Observer

class EmptyStateObserver(private val fragment: DocumentCleanFragment) : Observer<List<Any?>> {

    override fun onChanged(newTextList: List<Any?>) {
        // Only emptiness matters: a list holding just nulls still counts as non-empty and turns
        // both texts back on.
        if (newTextList.isEmpty()) {
            fragment.binding.statusText.isClickable = false
            fragment.binding.statusText.apply {
                alpha = 0.5f
            }
            fragment.binding.actionText.apply {
                isClickable = false
            }
            fragment.binding.actionText.apply {
                alpha = 0.5f
            }
        } else {
            fragment.binding.statusText.isClickable = true
            fragment.binding.statusText.apply {
                alpha = 1.0f
            }
            fragment.binding.actionText.isClickable = true
            fragment.binding.actionText.apply {
                alpha = 1.0f
            }
        }
    }
}
