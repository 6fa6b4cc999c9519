/*
 * Builds a new JunkViewModel for any requested class it can be assigned to, such as ViewModel
 * itself; other classes get IllegalArgumentException.
 */
package ui.scenes.adloading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            throw IllegalArgumentException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 44))
        }
        return JunkViewModel() as T
    }
}
