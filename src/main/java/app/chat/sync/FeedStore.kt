package app.chat.sync

import app.core.repository.FeedRepository
import app.common.storage.KeyValueClient
import app.network.retrofit.ApiClientFactory
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import java.util.LinkedList

/** Feed pages loaded ahead of time, waiting to be shown. */
object FeedStore : FeedRepository {
    val cachedPages = LinkedList<List<FeedItem>>()

    /** The own feed server's address is not in the first commit; it is set here before the first request. */
    var baseUrl: String = ""

    private val api: FeedApi by lazy { ApiClientFactory.createService(baseUrl, FeedApi::class.java, null) }

    /** Where a page list is kept as JSON (ListCacheWriter). */
    val cache: KeyValueClient by lazy { KeyValueClient(MMKV.defaultMMKV()) }

    /** The key the page list is kept under: no line of the first commit shows it. */
    val cacheKey: String = ""

    /** The next page to load ahead of time. */
    var page = 0

    fun feedApi(): FeedApi = api

    fun pageIndex(): Int = page

    fun pageSize(): Int = 10

    /** The own feed server: a page of a channel's items. Its request path is not in the first commit, so a request fails. */
    interface FeedApi {
        fun loadFeed(channel: String, version: String, page: Int, size: Int, deviceId: String):
            Observable<DataResponse<List<FeedItem>>>
    }
}
