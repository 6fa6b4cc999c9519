package app.news

import codec.strings.StringDecoder
import app.dp.module.source.NewsDataSource
import app.ads.feed.cpu.CpuFeedSource
import app.core.api.lockscreen.feed.source.impl.FeedSource
import app.home.menu.config.Resource
import logging.fragment.LogConfig
import app.core.base.logging.fragment.LogTag
import app.parcel.model.PushMessage
import app.core.base.logging.impl.d
import codec.strings.StringDecoder as StringCipher

class NewsLoadManager private constructor() {


    /**
     * 加载新闻列表
     * @param channel 新闻分类
     * */
    suspend fun loadNews(channel: String?, lockType: Int): Resource<MutableList<PushMessage>> {
        val resource = if (channel == null) {
            cacheManager.loadDefaultNews(lockType)
        } else {
            // 加载新闻列表
            cacheManager.loadChannelNews(channel, lockType)
        }

        val category = channel ?: StringCipher.decode(byteArrayOf(), 79)
        val add = if (lockType == 1)
            cacheManager.addNews(category, resource.data)
        else return resource
        LogTag.DefaultTag.d(
            StringCipher.decode(byteArrayOf(), 49),
            StringCipher.decode(byteArrayOf(), 170) + add
        )

        return resource
    }

    val sourceType: Int
        get() = LogConfig.getInstance().requireActiveHandler()?.statusCode
            ?: 0

    val cacheManager: NewsDataSource
        get() = if (sourceType == 1)
            CpuFeedSource.getInstance()
        else
            FeedSource.getInstance()

    companion object {
        /**
         * use instance by lazy
         */
        private val instance by lazy {
            NewsLoadManager()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 148)
            StringCipher.decode(byteArrayOf(), 161)
        }

        fun getInstance(): NewsLoadManager {
            return instance
        }
    }
}
