package app.scenes.result

import androidx.fragment.app.Fragment

/**
 * A scene's result page, as its timed close ([dismissAfterDelay]) reads it: its store's config says how many
 * seconds it stays; [dismissCallback] hears once that it closed. Nothing in the first commit opens it or fills it.
 */
class ScenesResultFragment : Fragment() {

    var store = Store(Config(0))

    var dismissCallback: ((ScenesResultFragment, Boolean) -> Unit)? = null

    class Store(val config: Config)

    class Config(val delaySeconds: Long)
}
