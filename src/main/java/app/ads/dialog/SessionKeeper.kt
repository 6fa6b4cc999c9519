package app.ads.dialog

import app.ads.config.ConfigStore.Route2
import app.refresh.Refreshable

/** What a flow page is handed to refresh its route's session with; the route asks nothing of it yet. */
class SessionKeeper(val route: Route2) : Refreshable {
    override fun refresh() {
    }
}
