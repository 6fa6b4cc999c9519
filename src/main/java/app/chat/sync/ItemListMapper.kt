package app.chat.sync

import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

/** Maps a response to its [FeedItem] list, preparing each item; an empty list when there is none. */
object ItemListMapper : Function<Response<*>, List<FeedItem>> {
    override fun apply(request: Response<*>): List<FeedItem> {
        val response = request.body() as CachedResponse<*>? ?: return emptyList()
        val items = response.result as List<FeedItem>? ?: return emptyList()
        for (item in items) item.parseTagsAndDate()
        return items
    }
}
