package host.ui.container

import ui.container.BaseContainerActivity

/** The activity FragmentLauncher opens: hosts the fragment handed over through the ContentHolder. */
class FragmentContainerActivity : BaseContainerActivity()
