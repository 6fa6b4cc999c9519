package app.scenes.landing.page.news

import app.core.recycler.BaseViewModel

/** State of a scene's landing news page: the news tab it shows. */
class LandingNewsViewModel : BaseViewModel() {
    val tabProvider = TabProvider()

    /** Holds the tab the page shows. */
    class TabProvider {
        var tab = Tab("")

        fun currentTab(): Tab = tab
    }

    class Tab(val label: String)
}
