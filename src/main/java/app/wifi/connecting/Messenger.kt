package app.wifi.connecting

import app.network.receiver.NetworkStatus

/** Carries a network-state message to the dialog's list. */
object Messenger {
    fun getSnapshotList(message: NetworkStatus): List<Any> = listOf(message)
}
