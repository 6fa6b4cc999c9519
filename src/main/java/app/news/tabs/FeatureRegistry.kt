package app.news.tabs

import app.feed.home.sections.ChannelTabSource
import app.feed.home.sections.ConfirmClickListener
import app.feed.home.sections.CountdownOwner
import app.feed.home.sections.PagedFragmentLoader
import app.feed.home.sections.PhoneScreenPopup
import app.feed.home.sections.ScenesBatteryPopup
import app.feed.home.sections.TabFragmentProvider
import app.feed.home.ui.cards.tabs.sections.CountdownObserver
import app.feed.home.ui.page.tabs.sections.AdTmplMediaVBinding
import app.feed.home.ui.tabs.pages.sections.CoolDownFragmentBinding

/** The popup sections by their section index; the flow engine picks among them. */
class FeatureRegistry private constructor() {

    // Each section under the selectedIndex its card sets; the cards are made when first read (some stop at a hidden colour).
    val tabs: MutableMap<Int, PageTab> = linkedMapOf(
        25 to PhoneScreenPopup(), 24 to ConfirmClickListener(), 23 to ScenesBatteryPopup(), 21 to PagedFragmentLoader(),
        20 to TabFragmentProvider(), 15 to CountdownOwner(), 14 to AdTmplMediaVBinding(), 13 to CoolDownFragmentBinding(),
        11 to CountdownObserver(), 7 to ChannelTabSource()
    )

    fun getTab(index: Int): PageTab? = tabs[index]

    companion object {
        private val INSTANCE = FeatureRegistry()

        @JvmStatic
        fun getINSTANCE(): FeatureRegistry = INSTANCE
    }
}
