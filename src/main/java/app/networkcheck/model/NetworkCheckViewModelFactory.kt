/*
 * Builds NetworkCheckViewModel with a new NetworkHolder for any class it can be assigned to, and
 * throws IllegalArgumentException for other classes.
 */
package app.networkcheck.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import data.security.NetworkHolder
import codec.strings.StringDecoder

class NetworkCheckViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkCheckViewModel::class.java)) {
            // The cast to T holds because the check above accepts only supertypes of
            // NetworkCheckViewModel.
            return NetworkCheckViewModel(NetworkHolder()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 124))
    }
}
