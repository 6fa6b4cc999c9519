/*
 * Builds WifiHomeViewModel for a ViewModelProvider, wiring a new WifiRepository over a new
 * HomeDataImpl on every call; a requested class not assignable from WifiHomeViewModel fails
 * require with an IllegalArgumentException.
 */
package app.ui.home.click

import app.core.data.WifiRepository
import app.home.data.impl.HomeDataImpl
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import codec.strings.StringDecoder as StringCodec

class HomeViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        require(c.isAssignableFrom(WifiHomeViewModel::class.java)) { StringCodec.decode(byteArrayOf(), 2) }

        return WifiHomeViewModel(WifiRepository(HomeDataImpl())) as T
    }
}
