package app.feed.home.sections

import app.cache.data.AppInfo
import app.cache.data.ResultItem
import java.util.concurrent.atomic.AtomicReference

/**
 * The installation-package card: the archives found on storage ([pages], filled by [RecentAppsScanner]),
 * the card it shows and the texts of its clean dialog (set by [CacheCleanTask]).
 */
class PagedFragmentLoader(private val cachedItem: ResultItem) {

    val pages = AtomicReference<List<AppInfo>?>()

    val dialog = DialogText()

    fun loadedPages(): List<AppInfo>? = pages.get()

    fun getCachedItem(): ResultItem = cachedItem

    class DialogText {
        var title: CharSequence = ""
        var message: CharSequence = ""
    }
}
