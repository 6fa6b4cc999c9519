package app.ads.feed.cpu

import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCategory
import retrofit2.Call

/**
 * The news server's service: tabs, the default list and a tab's list, asked with the app's credentials and the
 * config's tag, text and detail. The server's address is hidden and its request paths are not in the first commit,
 * so a call fails and the source answers an error.
 */
interface NewsApi {
    fun fetchNewsTab(appId: String, appSecret: String, tag: String, text: String, detail: String):
        Call<HttpResponseWarp<List<NewsCategory>>>

    fun fetchSingleNews(appId: String, appSecret: String, tag: String, text: String, detail: String):
        Call<HttpResponseWarp<List<News>>>

    fun fetchNews(appId: String, appSecret: String, key: String, tag: String, text: String, detail: String):
        Call<HttpResponseWarp<List<News>>>
}
