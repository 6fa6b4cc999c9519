package app.chat.sync

import io.reactivex.rxjava3.core.Single

object NetworkHub {

    /** A source of news channels and of a channel's items. */
    interface ApiService {
        fun fetchPages(): Single<out List<ItemEntry>>

        fun fetchRange(start: Int, end: Int): Single<out List<FeedItem>>
    }
}
