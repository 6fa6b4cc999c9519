package com.vellafen.sceneslib.manager.network

/** What the device is connected to now: the kind of network and, on Wi-Fi, its name. */
data class ConnectInfo(
    val networkType: NetworkType,
    val ssid: String? = null,
    val ipAddress: String = "",
    val gateway: String = "",
    val macAddress: String = "",
) {
    enum class NetworkType {
        NOT_CONNECTED,
        WIFI,
        MOBILE,
    }
}
