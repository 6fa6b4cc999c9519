/*
 * Creates a CoolDownViewModel when the requested class is that type or a supertype of it, and
 * throws IllegalArgumentException for any other class.
 */
package app.cooldown.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class CoolDownViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java))
            CoolDownViewModel() as T
        else throw IllegalArgumentException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 198))
}
