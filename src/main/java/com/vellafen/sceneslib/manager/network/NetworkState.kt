package com.vellafen.sceneslib.manager.network

/** The link state of the current network, as the connectivity broadcasts and the connect flow report it. */
enum class NetworkState {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    ERROR_AUTHENTICATING,
    ERROR_TIMEOUT,
}
