package ads.flow.action

import androidx.fragment.app.Fragment
import app.ads.config.ConfigStore.Route2
import app.flow.handler.FlowPageHandler
import app.flow.handler.FragmentFactory.FlowParams
import app.launch.fragment.routing.FragmentLauncher
import app.refresh.Refreshable

/**
 * The handler of the action flow kinds that FragmentFactory names. No first-commit line shows the page it opens,
 * so it sets no launch options and makes no page.
 */
class FlowActionProvider(private val params: FlowParams) : FlowPageHandler {

    override fun bind(launcher: FragmentLauncher) {
    }

    override fun createFragment(request: Route2, policy: Refreshable): Fragment =
        throw UnsupportedOperationException(params.name)
}
