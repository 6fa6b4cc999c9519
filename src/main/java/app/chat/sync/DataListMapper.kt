package app.chat.sync

import io.reactivex.functions.Function

object DataListMapper : Function<DataResponse<List<FeedItem>>, List<FeedItem>> {
    override fun apply(response: DataResponse<List<FeedItem>>) = response.data ?: emptyList()
}
