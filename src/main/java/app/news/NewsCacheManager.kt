package app.news

import app.home.menu.config.Callback2
import logging.fragment.DefaultTag
import logging.fragment.LogConfig
import app.parcel.model.PushMessage
import app.parcel.model.StringPair
import app.storage.util.PrefsStore
import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import codec.strings.StringDecoder as TextDecoder

/**
 * News cache manager — singleton.
 * Caches the tab list and the article list of the first tab.
 */
class NewsCacheManager private constructor() {

    // Tab cache list
    private var cachedTabs: List<StringPair>? = null
    // Tab index the caches belong to
    private var cachedTabIndex = -1
    // Article cache list
    private var cachedItems: List<PushMessage>? = null
    // Key of the tab whose articles are cached
    private var cachedViews2: String? = null

    private val loading = AtomicBoolean(false)

    companion object {
        private val lazyInstance: NewsCacheManager by lazy { NewsCacheManager() }

        init {
            // The decoded values are not used.
            StringDecoder.decode(byteArrayOf(), 75)
            TextDecoder.decode(byteArrayOf(), 98)
        }

        fun getInstance(): NewsCacheManager = lazyInstance
    }

    /**
     * Load tabs (cached for the same tab index)
     */
    suspend fun cacheTab(i: Int): List<StringPair>? {
        val res = if (i != cachedTabIndex || cachedTabs == null) {
            val result = NewsLoadManager.getInstance().cacheManager.fetchTags(0)
            if (result.data != null && (result.data as List<*>).isNotEmpty()) {
                cachedTabs = result.data as List<StringPair>
            }
            result.data as List<StringPair>?
        } else cachedTabs
        return res
    }

    /**
     * Load articles (cached for the same tab index)
     */
    suspend fun cache(i: Int, key: String): List<PushMessage>? {
        val res = if (i != cachedTabIndex || cachedItems == null) {
            val result = NewsLoadManager.getInstance().loadNews(key, 1)
            if (result.data != null && (result.data as List<*>).isNotEmpty()) {
                cachedItems = result.data as List<PushMessage>
                cachedViews2 = key
            }
            result.data as List<PushMessage>?
        } else cachedItems
        return res
    }

    /**
     * Refresh the caches on the main dispatcher unless a refresh is running,
     * then report the result to the callback
     */
    fun load(callback: Callback2<Boolean>?) {
        if (loading.get()) {
            DefaultTag.info(TextDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 125))
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val loaded = isLoaded()
            callback?.accept(loaded)
        }
    }

    /**
     * Refresh tabs and articles unless the same tab index was refreshed within the
     * configured interval; returns true when new articles were cached
     */
    private suspend fun isLoaded(): Boolean {
        DefaultTag.info(TextDecoder.decode(byteArrayOf(), 117), TextDecoder.decode(byteArrayOf(), 71))
        loading.set(true)
        val tabIndex = NewsLoadManager.getInstance().sourceType
        val current = Date().time
        val lastLoadTime = PrefsStore.prefs.getLong(StringDecoder.decode(byteArrayOf(), 12), 0L)
        val gap = current - lastLoadTime
        val interval = LogConfig.instance.timeoutMillis
        var loaded = false
        if (tabIndex == cachedTabIndex && gap < interval) {
            val tag = StringDecoder.decode(byteArrayOf(), 245)
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 76)).append(gap)
                .append(TextDecoder.decode(byteArrayOf(), 115)).append(interval)
            DefaultTag.warn(tag, BuilderDecoder.appendDecoded(byteArrayOf(), 85, builder))
        } else {
            // the period is over: the cached lists belong to no tab until they are fetched again
            cachedTabIndex = -1
            val tabs = cacheTab(tabIndex)
            if (tabs.isNullOrEmpty()) {
                DefaultTag.warn(StringDecoder.decode(byteArrayOf(), 161), TextDecoder.decode(byteArrayOf(), 67))
            } else {
                val items = cache(tabIndex, tabs[0].key)
                if (!items.isNullOrEmpty()) {
                    cachedTabIndex = tabIndex
                    PrefsStore.putValue(StringDecoder.decode(byteArrayOf(), 207), Date().time)
                    loaded = true
                }
            }
        }
        loading.set(false)
        DefaultTag.info(StringDecoder.decode(byteArrayOf(), 194), TextDecoder.decode(byteArrayOf(), 228) + loaded)
        return loaded
    }
}
