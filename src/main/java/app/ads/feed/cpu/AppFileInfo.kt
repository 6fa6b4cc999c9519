/*
 * Fetches news tabs and news items for NewsDataSource callers by calling NewsApi with credentials
 * from LogConfig's active handler, and wraps each outcome as a Resource success or error. Each
 * fetch switches to Dispatchers.IO and checks that a handler exists and passes matches(0). It then
 * runs the call synchronously with execute(), and any throwable becomes a null reply and so an
 * error. News replies go through parseNews, which turns each item into a PushMessage carrying a
 * ClickBinder that later sets a click listener on the item's views. Cache reads and writes run
 * only while LogConfig's consoleOutput flag is set.
 */
package app.ads.feed.cpu

import android.content.Context
import app.dp.module.source.NewsDataSource
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import app.parcel.model.PushMessage
import app.parcel.model.StringPair
import app.parcel.model.ViewGroupState
import app.storage.util.CacheFiles
import app.storage.util.ContextHolder
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.fragment.LogConfig
import logging.fragment.DefaultTag

class AppFileInfo : NewsDataSource {

    /**
     * NewsServiceFactory creates this on first use, and lazy's default mode makes that first
     * creation synchronized across threads.
     */
    private val newsService: NewsApi by lazy(NewsServiceFactory)

    /**
     * Returns only the tab entries marked available, each as a StringPair of name and c.
     */
    override suspend fun fetchTags(id: Int): Resource<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            val handler = LogConfig.instance.activeHandler
            // A missing handler and a handler failing matches(0) give distinct error messages, so
            // the two stops can be told apart.
            if (handler == null) {
                Resource.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 41))
            } else if (!handler.matches(0)) {
                Resource.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 29))
            } else {
                // execute() blocks, which is why the whole body runs on Dispatchers.IO; a thrown
                // error and a null body both end as null here.
                val response = try {
                    newsService
                        .fetchNewsTab(
                            handler.appId, handler.appSecret, handler.tag, handler.text, handler.detail
                        )
                        .execute().body()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                if (response == null) {
                    Resource.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 226))
                } else {
                    val data = response.data
                    // Null or empty data is an error, but entries that are all unavailable still
                    // give success with an empty list; e.g. three entries with one available give
                    // a list of one pair.
                    if (!data.isNullOrEmpty()) {
                        val list = mutableListOf<StringPair>()
                        for (cate in data) {
                            if (cate.available) {
                                list.add(StringPair(cate.name, cate.c))
                            }
                        }
                        Resource.success(list)
                    } else {
                        Resource.error(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 45))
                    }
                }
            }
        }
    }

    override suspend fun fetchMessages(id: Int): Resource<List<PushMessage>> {
        return withContext(Dispatchers.IO) {
            val handler = LogConfig.instance.activeHandler
            if (handler == null) {
                Resource.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 79))
            } else if (!handler.matches(0)) {
                Resource.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 44))
            } else {
                val response = try {
                    newsService
                        .fetchSingleNews(
                            handler.appId, handler.appSecret, handler.tag, handler.text, handler.detail
                        )
                        .execute().body()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // Same checks and call handling as fetchTags, but parseNews converts the reply.
                parseNews(response)
            }
        }
    }

    override suspend fun readFromCache(key: String): List<PushMessage>? {
        val consoleOutput = LogConfig.instance.consoleOutput
        DefaultTag.debug(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 126),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 229) + consoleOutput
        )
        // With consoleOutput false no lookup runs and null is returned.
        return if (consoleOutput) {
            // AdCacheEntry runs as the coroutine block on Dispatchers.IO with this instance and
            // the key, and its result is returned unchanged.
            withContext(Dispatchers.IO, AdCacheEntry(this@AppFileInfo, key))
        } else null
    }

    override suspend fun fetchPage(key: String, id: Int): Resource<List<PushMessage>> {
        return withContext(Dispatchers.IO) {
            val handler = LogConfig.instance.activeHandler
            if (handler == null) {
                Resource.error(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 85))
            } else if (!handler.matches(0)) {
                Resource.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 111))
            } else {
                val response = try {
                    // Unlike the other fetches, the caller's key is sent as an extra argument
                    // between the credentials and the handler's tag.
                    newsService
                        .fetchNews(
                            handler.appId, handler.appSecret, key, handler.tag, handler.text, handler.detail
                        )
                        .execute().body()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                parseNews(response)
            }
        }
    }

    override suspend fun saveToCache(key: String, list: List<PushMessage>?): Boolean {
        val consoleOutput = LogConfig.instance.consoleOutput
        // Logs the flag and the list size, showing 0 for a null list.
        DefaultTag.debug(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 19), StringBuilder().append(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 194)
            ).append(consoleOutput).append(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 144)
            ).append(
                list?.size ?: 0
            ).toString()
        )
        // A write happens only with consoleOutput set and a non-null list; otherwise false is
        // returned and nothing is written.
        return if (consoleOutput && list != null) {
            withContext(Dispatchers.IO, CacheWriter(list, this@AppFileInfo, key))
        } else false
    }

    /**
     * Per-message view callback: accept records the state's key and view context, then sets one
     * shared AdClickListener on every ancestor view.
     */
    class ClickBinder(
        @JvmField val pushMessage: PushMessage
    ) : Callback2<ViewGroupState> {

        /**
         * Stays empty until accept runs.
         */
        private var key: String = ""

        @JvmField var context: Context = ContextHolder.context

        /**
         * Lazy, so the handler is looked up by key only on first access; if that happens before
         * accept, the empty key is looked up and that result is kept.
         */
        @JvmField val liveData = lazy { LogConfig.instance.findHandler(key) }

        /**
         * One listener instance, given this binder, is shared by all the views.
         */
        private val clickListener = AdClickListener(this)

        override fun accept(state: ViewGroupState) {
            key = state.key
            context = state.view.context
            val list = state.ancestors
            for (view in list) {
                view.setOnClickListener(clickListener)
            }
        }
    }

    companion object {
        /**
         * NewsImplFactory supplies the instance on the first getInstance call, and later calls
         * return the same object.
         */
        private val lazyInstance = lazy(NewsImplFactory)

        fun getInstance(): AppFileInfo = lazyInstance.value

        init {
            // Decoded once at class load; the value is not kept.
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 232)
        }

        // Cache file whose name is the hex digest of the given name.
        fun hashedFile(
            name: String
        ): File {
            // An empty name skips hashing and is joined to the cache directory as it is.
            var newName = name
            if (!name.isEmpty()) {
                try {
                    val messageDigest = MessageDigest.getInstance(
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 121)
                    )
                    val bytes = name.toByteArray(Charsets.UTF_8)
                    val bs = messageDigest.digest(bytes)
                    val stringBuffer = StringBuffer()
                    for (b in bs) {
                        // Masking with 255 maps the signed byte into 0..255; e.g. byte -1 becomes
                        // 255 and hex ff, where toHexString on the raw int would give ffffffff.
                        var i = Integer.toHexString(b.toInt() and 255)
                        // Values below 16 yield one hex digit, e.g. 10 gives a, and such digits
                        // get a decoded prefix before being appended.
                        if (i.length == 1) {
                            i = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 120) + i
                        }
                        stringBuffer.append(i)
                    }
                    // Reached only when hashing succeeds; if the algorithm lookup throws, the
                    // original name is kept.
                    newName = stringBuffer.toString()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The file is only named here, not created.
            val cacheDir = CacheFiles.getCacheDir(ContextHolder.context)
            return File(cacheDir, newName)
        }

        private fun parseNews(
            response: HttpResponseWarp<List<News>>?
        ): Resource<List<PushMessage>> {
            // A null reply, from a failed call or a null body, is an error.
            return if (response == null) {
                Resource.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 169))
            } else {
                val value = response.data
                // Null or empty data gives an error, never an empty success list.
                if (value == null || value.isEmpty()) {
                    Resource.error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 208))
                } else {
                    val list = mutableListOf<PushMessage>()
                    for (news in value) {
                        // Fields are copied as mapped here: title to category, from to author,
                        // timestamp to title, imageUrls to tags and url to source, with an empty
                        // name and a decoded label.
                        val pushMessage = PushMessage()
                        pushMessage.category = news.title
                        pushMessage.name = ""
                        pushMessage.author = news.from
                        pushMessage.title = news.timestamp
                        pushMessage.tags = news.imageUrls
                        pushMessage.source = news.url
                        pushMessage.label = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 102)
                        // Each message gets its own ClickBinder that keeps a reference to it.
                        pushMessage.binder = ClickBinder(pushMessage)
                        // type is 1 with at least one image URL and 0 when tags are null or empty;
                        // e.g. three URLs give 1.
                        pushMessage.type = if ((pushMessage.tags?.size ?: 0) > 0) 1 else 0
                        list.add(pushMessage)
                    }
                    Resource.success(list)
                }
            }
        }
    }
}
