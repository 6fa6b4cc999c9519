package app.wifi.connecting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wifi.data.WifiRepository

// 自定义 ViewModelFactory 来注入 WifiRepository
class ConnectingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ConnectingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ConnectingViewModel(WifiRepository()) as T
        }
        throw IllegalArgumentException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 158))
    }
}
