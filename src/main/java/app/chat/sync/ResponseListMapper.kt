/*
 * Takes the feed list from a Retrofit response body and runs parseTagsAndDate on each item; a
 * missing body or result gives an empty list.
 */
package app.chat.sync

import io.reactivex.functions.Function
import retrofit2.Response

object ResponseListMapper : Function<Response<CachedResponse<List<FeedItem>>>, List<FeedItem>> {
    override fun apply(response: Response<CachedResponse<List<FeedItem>>>)
            : List<FeedItem> = response.body()?.result?.apply {
        forEach { it.parseTagsAndDate() }
    } ?: emptyList()
}
