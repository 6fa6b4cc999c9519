package app.base.scenes.ui.landing.fragment.header

/** A header with the scene's title only. */
class BlankHeaderFragment : ScenesHeaderFragment() {
    override val showsSummary = false
}
