package app.chat.sync

import java.util.concurrent.Callable

/** Takes the next page loaded ahead of time; none waiting gives an empty page. */
object PageRequest : Callable<List<FeedItem>> {
    override fun call(): List<FeedItem> = synchronized(FeedStore.cachedPages) { FeedStore.cachedPages.poll() } ?: emptyList()
}
