package app.chat.sync

import app.cache.probe.AppProxy
import app.core.repository.FeedRepository
import app.common.storage.KeyValueClient
import app.network.retrofit.ApiClientFactory
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicReference
import retrofit2.Response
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

    /** The own news server's channels and items (NewsRepository, as FeedCache); its address and paths are not in the first commit, so a request fails. */
    private val newsApi: NewsApi by lazy { ApiClientFactory.createService(baseUrl, NewsApi::class.java, null) }

    val instance: FeedStore
        get() = this

    fun api(): NewsApi = newsApi

    fun getVersionName(): String = AppProxy.versionName()

    /** The session token the news requests carry: no line of the first commit shows it. */
    fun getSessionToken(): String = ""

    /** The channel list kept from an earlier answer; no line of the first commit keeps one, so the channels are always asked. */
    val responseCache = AtomicReference<List<ChannelInfo>?>()

    /** A news source as NewsRepository implements it: the session's [NetworkHub.ApiService]. */
    interface FeedCacheStore : NetworkHub.ApiService

    interface NewsApi {
        fun fetchPages(sessionKey: String, appVersion: String, versionName: String, sessionToken: String, region: String):
            Single<DataResponse<List<ChannelInfo>>>

        fun fetchRange(sessionKey: String, appVersion: String, tag: String, versionName: String, sessionToken: String, region: String):
            Single<Response<CachedResponse<List<FeedItem>>>>
    }

    fun pageIndex(): Int = page

    fun pageSize(): Int = 10

    /** The own feed server: a page of a channel's items. Its request path is not in the first commit, so a request fails. */
    interface FeedApi {
        fun loadFeed(channel: String, version: String, page: Int, size: Int, deviceId: String):
            Observable<DataResponse<List<FeedItem>>>
    }
}
