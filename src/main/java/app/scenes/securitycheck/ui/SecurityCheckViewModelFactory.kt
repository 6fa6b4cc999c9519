/*
 * Gives ViewModelProvider a SecurityCheckViewModel that holds a new SecurityCheckRepository. Any
 * class it can't be assigned to makes create throw IllegalArgumentException.
 */
package app.scenes.securitycheck.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import data.security.SecurityCheckRepository
import codec.strings.StringDecoder

/**
 * Factory for SecurityCheckViewModel
 */
class SecurityCheckViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Subtypes are rejected too, because isAssignableFrom checks in this direction.
        if (modelClass.isAssignableFrom(SecurityCheckViewModel::class.java)) {
            return SecurityCheckViewModel(
                SecurityCheckRepository()
            ) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 181))
    }
}
