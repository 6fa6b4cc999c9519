/*
 * Keeps a few configuration values behind string keys: the update and response times, read as
 * longs from the preferences store; a response status, held both in memory and on the disk store;
 * and the ad settings last passed to init. Status reads and writes on the disk store go through
 * one mutex, while the in-memory copy sits in an atomic reference outside that lock. Callers need
 * a coroutine for every accessor except adSettings and init, because the others await a store
 * call.
 */
package app.config.api.model

import app.core.storage.CacheHolder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder as KeyedDecoder
import codec.strings.StringDecoder as LiteralDecoder
import codec.strings.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object OnlinePersistence {
    private val mutex = Mutex()
    private val RESP_AT_KEY: String = byteArrayOf().let { bytes ->
        ByteDecoder.decode(bytes, 35)
        String(bytes, Charsets.UTF_8)
    }
    private val cachedRespStatus = AtomicReference<String?>(null)

    /**
     * Returns 0 when no update time has been stored, because 0L is the default passed to the
     * store.
     */
    suspend fun getUpdateTime(): Long {
        return CacheHolder.preferences().getLong(UPDATE_TIME_KEY, 0L).await()
    }

    suspend fun getRespStatus(): String {
        val cache = cachedRespStatus.get()
        // The disk store is read under the mutex even when the memory copy will win, so this read
        // never overlaps a write from setRespStatus.
        val stored = mutex.withLock {
            CacheHolder.diskStore().getString(RESP_STATUS_KEY)
        }
        // a non-empty in-memory value wins over the stored one
        return if (!cache.isNullOrEmpty()) cache else stored
    }

    suspend fun setRespStatus(value: String) {
        // The memory copy changes before the disk write. If value is empty, later reads fall back
        // to the stored string, because getRespStatus ignores an empty memory copy.
        cachedRespStatus.compareAndSet(cachedRespStatus.get(), value)
        mutex.withLock {
            CacheHolder.diskStore().putString(RESP_STATUS_KEY, value)
        }
    }

    suspend fun getRespAt(): Long {
        return CacheHolder.preferences().getLong(RESP_AT_KEY, 0L).await()
    }

    private val RESP_STATUS_KEY: String = byteArrayOf().let { KeyedDecoder.decode(it, 150, it, Charsets.UTF_8) }
    internal val UPDATE_TIME_KEY: String = byteArrayOf().let { KeyedDecoder.decode(it, 12, it, Charsets.UTF_8) }

    /** The time of the last fetch is the update time the refresh worker reads. */
    internal val KEY_LAST_FETCH_TIME: String get() = UPDATE_TIME_KEY

    /** The ad settings of the last fetched configuration. */
    @Volatile
    var adSettings: app.ads.config.AdSettings? = null
        private set

    /**
     * Replaces adSettings, and passing null clears it.
     */
    fun init(settings: app.ads.config.AdSettings?) {
        adSettings = settings
    }

    init {
        LiteralDecoder.decode(byteArrayOf(), 175)
        StringDecoder.decode(byteArrayOf(), 113)
    }
}
