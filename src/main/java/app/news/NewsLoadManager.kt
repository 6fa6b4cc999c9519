/*
 * Loads lock-screen news from one of two sources, chosen on each access by the active log
 * handler's status code. loadNews fetches general messages when channel is null and that channel's
 * page otherwise. Only lockType 1 also caches and logs the result. getInstance hands out one
 * lazily built shared instance.
 */
package app.news

import codec.strings.StringDecoder
import app.dp.module.source.NewsDataSource
import app.ads.feed.cpu.CpuFeedSource
import app.ads.feed.cpu.AppFileInfo as FeedSource
import app.home.menu.config.Resource
import logging.fragment.LogConfig
import app.parcel.model.PushMessage
import logging.fragment.DefaultTag
import codec.strings.StringDecoder as StringCipher

class NewsLoadManager private constructor() {


    /**
     * 加载新闻列表
     * @param channel 新闻分类
     * */
    suspend fun loadNews(channel: String?, lockType: Int): Resource<List<PushMessage>> {
        val resource = if (channel == null) {
            cacheManager.fetchMessages(lockType)
        } else {
            // 加载新闻列表
            cacheManager.fetchPage(channel, lockType)
        }

        val category = channel ?: StringCipher.decode(byteArrayOf(), 79)
        // For lockType 1 the fetched data is saved under category and the save result is logged.
        // Any other value returns the fetch result at once.
        val add = if (lockType == 1)
            cacheManager.saveToCache(category, resource.data)
        else return resource
        DefaultTag.debug(
            StringCipher.decode(byteArrayOf(), 49),
            StringCipher.decode(byteArrayOf(), 170) + add
        )

        return resource
    }

    /**
     * This is 0 when there is no active handler or its status code is null.
     */
    val sourceType: Int
        get() = LogConfig.instance.activeHandler?.statusCode
            ?: 0

    /**
     * Status 1 selects CpuFeedSource and any other value selects FeedSource. The choice is made
     * again on every access.
     */
    val cacheManager: NewsDataSource
        get() = if (sourceType == 1)
            CpuFeedSource.lazyInstance.value
        else
            FeedSource.getInstance()

    companion object {
        /**
         * use instance by lazy
         */
        private val lazyInstance by lazy {
            NewsLoadManager()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 148)
            StringCipher.decode(byteArrayOf(), 161)
        }

        fun getInstance(): NewsLoadManager {
            return lazyInstance
        }
    }
}
