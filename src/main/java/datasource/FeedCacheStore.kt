package datasource

import app.chat.sync.FeedItem
import app.chat.sync.ItemEntry
import io.reactivex.rxjava3.core.Observable

/** A news feed's source: its channels, and a range of a channel's items. */
interface FeedCacheStore {
    fun fetchPages(): Observable<List<ItemEntry>>

    fun fetchRange(start: Int, count: Int): Observable<List<FeedItem>>
}
