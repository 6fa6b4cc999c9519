/*
 * Observes a LiveData of Boolean? and changes the visibility of the fragment's status views.
 */
package app.junk.viewmodel

import android.view.View
import androidx.lifecycle.Observer

class VisibilityObserver<T>(private val holder: JunkFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // A value that is not a Boolean throws ClassCastException here.
        val boolean = value as Boolean?
        if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oO0oo0o(byteArrayOf(), 164, boolean)) {
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOOoOO(byteArrayOf(), 244, holder.binding.statusLayout.statusText, 0)
        } else if (holder.binding.statusLayout.statusText.visibility == 0) {
            holder.binding.statusLayout.root.visibility = View.INVISIBLE
        }
    }
}
