package app.chat.sync

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** Turns a page of feed items into the list items shown for them, one by one. */
object PageFlatMapper : Function<List<FeedItem>, ObservableSource<ListItem>> {
    override fun apply(page: List<FeedItem>): ObservableSource<ListItem> =
        Observable.fromIterable(MessageMapper.apply(page)).ofType(ListItem::class.java)
}
