/*
 * Supplies ViewModelProvider with WifiDetailViewModel instances, each built around a new
 * WifiRepository.
 */
package app.wifi.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import codec.strings.StringDecoder
import app.wifi.data.WifiRepository

class WifiDetailViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that cannot take a WifiDetailViewModel is rejected here, so the unchecked cast
        // below holds for every class that gets past this check.
        if (!modelClass.isAssignableFrom(WifiDetailViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 2))
        }
        return WifiDetailViewModel(WifiRepository()) as T
    }
}
