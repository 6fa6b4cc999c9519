package app.cache.probe

import androidx.fragment.app.FragmentActivity
import app.core.repository.FeedRepository

/** What the news feed's view model is handed to reach the page's activity. */
interface ActivityProvider : FeedRepository {
    val activity: FragmentActivity
}
