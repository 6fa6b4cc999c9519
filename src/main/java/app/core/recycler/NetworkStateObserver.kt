package app.core.recycler

import androidx.lifecycle.Observer
import app.home.viewmodel.ConnectInfoObserver
import app.network.receiver.NetworkStateManager
import app.network.receiver.NetworkStatus

/** The home's watch on the link state: each change hands the connection as it now stands to [ConnectInfoObserver]. */
object NetworkStateObserver : Observer<NetworkStatus> {
    override fun onChanged(value: NetworkStatus) {
        ConnectInfoObserver.onChanged(NetworkStateManager.instance.loadConnectInfo())
    }
}
