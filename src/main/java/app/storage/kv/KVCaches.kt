package app.storage.kv

import io.reactivex.rxjava3.core.Single

/** The app's default key-value store, read asynchronously (the console's counters). */
object KVCaches {
    fun getDefault(): Cache = Cache

    object Cache {
        fun getInt(key: String, defaultValue: Int = 0): Single<Int> =
            Single.fromCallable { KvStore.getInstance().kv.decodeInt(key, defaultValue) }
    }
}
