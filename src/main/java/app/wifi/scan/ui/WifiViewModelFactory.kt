/*
 * Creates a WifiScanner with a new WifiRepository on each call when the requested class is
 * WifiScanner or a supertype of it; any other class throws IllegalArgumentException.
 */
package app.wifi.scan.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import codec.strings.StringDecoder
import app.wifi.data.WifiRepository

class WifiViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WifiScanner::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WifiScanner(WifiRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 113))
    }
}
