package app.chat.sync

import app.chat.logging.Loggers
import io.reactivex.functions.Function

/** The page of items a feed answer carries; none gives an empty page. */
object PreloadChain {
    @JvmField
    val operator = Function<DataResponse<List<FeedItem>>, List<FeedItem>> { it.data.orEmpty() }
}

/** A page loaded ahead of time waits in the store, and the next one is asked next time. */
object PreloadPageCallback : (List<FeedItem>) -> Unit {
    override fun invoke(page: List<FeedItem>) {
        synchronized(FeedStore.cachedPages) { FeedStore.cachedPages.add(page) }
        FeedStore.page++
    }
}

/** A failed load ahead of time is only logged: the page loads its items itself. */
object PreloadErrorCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.getStore().error("preload failed", error)
    }
}
