package app.chat.sync

import io.reactivex.rxjava3.core.Single

object NetworkHub {

    /** A source of news channels (the content feed's [ItemEntry]s, the own server's [ChannelInfo]s) and of a channel's items. */
    interface ApiService {
        fun fetchPages(): Single<out List<Any>>

        fun fetchRange(start: Int, end: Int): Single<out List<FeedItem>>
    }
}
