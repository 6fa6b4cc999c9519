package app.cache.probe

import androidx.fragment.app.FragmentActivity

/** The activity of the page the news feed shows in. */
class FragmentActivityProvider(override val activity: FragmentActivity) : ActivityProvider
