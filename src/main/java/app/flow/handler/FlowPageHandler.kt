/*
 * Declares the contract a flow page handler fulfils: configure a FragmentLauncher, then build a
 * fragment for a route.
 */
package app.flow.handler

import androidx.fragment.app.Fragment
import app.ads.config.ConfigStore.Route2
import app.launch.fragment.routing.FragmentLauncher
import app.refresh.Refreshable

interface FlowPageHandler {
    fun bind(launcher: FragmentLauncher)

    fun createFragment(request: Route2, policy: Refreshable): Fragment?
}
