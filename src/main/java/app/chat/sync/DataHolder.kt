package app.chat.sync

import app.ads.config.AdSettings
import app.core.repository.FeedRepository

/** What the news feed page shares with its view model. */
object DataHolder {

    /** The news page's default ad settings (Callbacks' own), for a request that brings none. */
    val settings: AdSettings
        get() = Callbacks.cache

    /**
     * The feed page's controller: hears how the view model's first-page loads go, and the page's refresh (shown),
     * reload (view gone) and pause (an item opened).
     */
    class FeedController(val repository: FeedRepository) : controller.FeedController {
        /** True while a first page loads. */
        var loading = false

        /** True from an item's opening until the page refreshes or reloads. */
        var paused = false

        override fun onLoadStart() {
            loading = true
        }

        override fun onLoadSuccess() {
            loading = false
        }

        override fun onLoadFailed() {
            loading = false
        }

        fun refresh(tag: String) {
            paused = false
        }

        fun reload(tag: String) {
            paused = false
        }

        fun pause() {
            paused = true
        }
    }
}
