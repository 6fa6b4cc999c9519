package app.chat.sync

import java.util.LinkedList

/** Feed pages loaded ahead of time, waiting to be shown. */
object FeedStore {
    val cachedPages = LinkedList<List<FeedItem>>()
}
