package app.wifi.network.store.local.prefs

/** The Wi-Fi data source shared by every repository; its calls come in with the pages that make them. */
class WifiDataStore private constructor() {

    companion object {
        private val store by lazy { WifiDataStore() }

        @JvmStatic
        fun getInstance(): WifiDataStore = store
    }
}
