package lib.base.common.core.storage.cache.impl

import app.pay.wx.storage.KvStore
import io.reactivex.rxjava3.core.Single
import lib.base.common.core.storage.cache.RequestParams

/** The app's key-value cache (in the app's key-value store): reads and writes run on the scheduler they are given. */
object CacheHolder {

    class Cache {
        /** Stores [value] under [key]. */
        fun put(key: String, value: String): Single<RequestParams> = Single.fromCallable {
            KvStore.instance.mmkv.encode(key, value)
            RequestParams(value)
        }

        /** The value under [key], empty when there is none. */
        fun request(key: String): Single<String> = Single.fromCallable {
            KvStore.instance.mmkv.decodeString(key, "").orEmpty()
        }
    }

    private val cache = Cache()

    @JvmStatic
    fun getCache(): Cache = cache
}
