/*
 * Supplies the feed cache with channel pages and per-category item ranges, both requested through
 * the instance API with the session key, app version, version name, session token and region.
 */
package app.chat.sync

import app.cache.probe.AppProxy
import app.chat.sync.FeedStore as FeedCache
import io.reactivex.rxjava3.core.Single

class NewsRepository(val category: String) : FeedCache.FeedCacheStore {
    override fun fetchPages(): Single<List<ChannelInfo>> {
        val instance = FeedCache.instance
        val config = AppProxy
        val sessionKey = config.getSessionKey()
        val appVersion = config.appVersion
        val region = config.getRegion()
        // A cached response, when present, is returned directly and no request is made; otherwise
        // the API result is mapped through DataListMapper.
        return FeedCache.responseCache.get()?.let { Single.just(it) } ?: instance.api()
            .fetchPages(
                sessionKey,
                appVersion,
                instance.getVersionName(),
                instance.getSessionToken(),
                region
            ).map(DataListMapper)
    }

    override fun fetchRange(startIndex: Int, count: Int): Single<List<FeedItem>> {
        val instance = FeedCache.instance
        // Only fetchRange sends the category, and it never consults responseCache.
        val tag = category
        val config = AppProxy
        val sessionKey = config.getSessionKey()
        val appVersion = config.appVersion
        val region = config.getRegion()
        return instance.api()
            .fetchRange(
                sessionKey,
                appVersion,
                tag,
                instance.getVersionName(),
                instance.getSessionToken(),
                region
            ).map(ItemListMapper)
    }
}
