package app.ads.feed.cpu

import app.home.menu.config.Resource
import app.parcel.model.PushMessage
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/** A failed answer of a news source. */
fun <T> Resource.Companion.error(message: String): Resource<T> = Resource(1, message)

/** A news source's answer with its items. */
fun <T> Resource.Companion.success(data: T): Resource<T> = Resource(0, data = data)

/** Reads a news list kept on disk under [key] (null when there is none). */
class AdCacheEntry(private val source: AppFileInfo, private val key: String) :
    suspend (CoroutineScope) -> List<PushMessage>? {
    override suspend fun invoke(scope: CoroutineScope): List<PushMessage>? = ReadFromCacheAction(source, key).read()
}

/** Keeps a news list on disk under [key], as JSON in the file named for the key's digest. */
class CacheWriter(private val list: List<PushMessage>, source: AppFileInfo, private val key: String) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val file = AppFileInfo.hashedFile(key)
        return try {
            file.parentFile?.mkdirs()
            file.writeText(Gson().toJson(list))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
