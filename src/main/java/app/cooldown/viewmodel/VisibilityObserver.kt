/*
 * Observes a value and updates the fragment's views: the label is shown when the check passes,
 * otherwise a visible label causes the content root to be hidden.
 */
package app.cooldown.viewmodel

import android.view.View
import androidx.lifecycle.Observer

class VisibilityObserver<T>(
    val binding: CoolDownFragment,
) : Observer<T> {
    override fun onChanged(it: T) {
        // A non-Boolean value throws ClassCastException here; null stays null.
        val shown = it as Boolean?
        if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oO0oo0o(byteArrayOf(), 159, shown)) binding.binding.content.label.visibility = View.VISIBLE
        else if (binding.binding.content.label.visibility == View.VISIBLE)
            binding.binding.content.root.visibility = View.INVISIBLE
    }
}
