package app.model

/** The speed-test addresses in the session configuration (JSON); only the Wi-Fi download address is read. */
class StreamUrls {
    var wifiUrl: String? = null
}
