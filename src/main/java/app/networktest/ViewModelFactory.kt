/*
 * Builds NetworkTestViewModel instances for a ViewModelProvider.
 */
package app.networktest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c : Class<T>) : T {
        // This accepts NetworkTestViewModel or any of its supertypes, such as ViewModel; other
        // classes throw.
        if (!c.isAssignableFrom(NetworkTestViewModel::class.java)) {
            throw IllegalArgumentException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 161))
        }
        return NetworkTestViewModel() as T
    }
}
