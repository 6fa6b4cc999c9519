/*
 * Factory that builds a CleanViewModel when the requested class can hold one, and rejects any
 * other class.
 */
package app.clean.viewmodel

import codec.strings.StringDecoder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class CleanViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also lets a supertype such as ViewModel through, and the unchecked cast
        // then returns a CleanViewModel.
        if (!modelClass.isAssignableFrom(CleanViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 221))
        }
        return CleanViewModel() as T
    }
}
