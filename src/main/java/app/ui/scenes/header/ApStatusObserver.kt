/*
 * Updates the Wi-Fi AP fragment's status layout when a LiveData value arrives. The value is cast
 * to Boolean? and passed to a check that picks between updating the status text and hiding the
 * status layout.
 */
package app.ui.scenes.header

import android.view.View

import androidx.databinding.ViewDataBinding

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

import androidx.lifecycle.Observer

class ApStatusObserver<T>(val fragment: WifiApFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val shown = t as Boolean?
        if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oO0oo0o(byteArrayOf(), 252, shown)) {
            val statusText = WifiApFragment.getBinding(fragment).statusLayout.statusText
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOOoOO(byteArrayOf(), 60, statusText, 0)
        } else {
            val statusText = WifiApFragment.getBinding(fragment).statusLayout.statusText
            // The layout is hidden only when the text is currently visible. INVISIBLE keeps the
            // layout's space, so the surrounding views do not shift.
            if (statusText.visibility == View.VISIBLE) {
                // hides the whole included layout, not only the text view
                val statusLayout: ViewDataBinding = WifiApFragment.getBinding(fragment).statusLayout
                statusLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
