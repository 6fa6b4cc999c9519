/*
 * Shows or hides the fragment's status display in response to LiveData changes.
 */
package app.networktest

import androidx.lifecycle.Observer
import android.view.View

class VisibilityObserver<T>(val fragment : NetworkTestFragment) : Observer<Any?> {
    override fun onChanged(o : Any?) {
        // The value is cast to a nullable Boolean, so any non-Boolean value throws here.
        if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oO0oo0o(byteArrayOf(), 206, o as Boolean?)) {
            fragment.requireBinding().statusLayout.statusText.visibility = View.VISIBLE
        } else {
            // The whole status layout is hidden only when the text was showing; INVISIBLE keeps
            // its space in the layout.
            if (fragment.requireBinding().statusLayout.statusText.visibility == View.VISIBLE) {
                fragment.requireBinding()
                        .statusLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
