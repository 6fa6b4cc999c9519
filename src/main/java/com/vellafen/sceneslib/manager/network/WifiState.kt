package com.vellafen.sceneslib.manager.network

/**
 * The Wi-Fi radio state, and the state rows of the Wi-Fi list; the list's fix actions go by ordinal
 * (3 and 7 turn Wi-Fi on, 5 opens the location settings, 6 asks for the location permission).
 */
enum class WifiState {
    TYPE_WIFI_UNKNOWN,
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_DISABLING,
    TYPE_LOCATION_DISABLE,
    TYPE_LOCATION_PERMISSION,
    TYPE_SCAN_EMPTY,
}
