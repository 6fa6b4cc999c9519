package app.chat.sync

import io.reactivex.functions.Function
import retrofit2.Response as ApiResponse

object ResponseListMapper : Function<ApiResponse<CachedResponse<List<FeedItem>>>, List<FeedItem>> {
    override fun apply(response: ApiResponse<CachedResponse<List<FeedItem>>>)
            : List<FeedItem> = response.body()?.result?.apply {
        forEach { it.parseTagsAndDate() }
    } ?: emptyList()
}
