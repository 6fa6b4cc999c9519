package app.wifi.connecting

import com.vellafen.sceneslib.manager.network.NetworkState

/** The states the connecting dialog reports, as the NetworkState ordinals its callers read. */
object ConnectingStatus {
    val SUCCESS = NetworkState.CONNECTED.ordinal
}
