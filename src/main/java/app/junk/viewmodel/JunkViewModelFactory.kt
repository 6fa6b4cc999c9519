/*
 * Gives ViewModelProvider a way to build a JunkViewModel, which has no constructor arguments.
 */
package app.junk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is JunkViewModel or one of its supertypes; any other class throws.
        if (modelClass.isAssignableFrom(JunkViewModel::class.java))
            @Suppress("UNCHECKED_CAST")
            return JunkViewModel() as T
        else
            throw IllegalArgumentException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 199))
    }
}
