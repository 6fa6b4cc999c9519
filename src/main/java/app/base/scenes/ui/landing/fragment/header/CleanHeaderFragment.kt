package app.base.scenes.ui.landing.fragment.header

/** The header of a clean: the scene's title and what was freed. */
class CleanHeaderFragment : ScenesHeaderFragment()
