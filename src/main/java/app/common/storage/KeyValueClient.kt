package app.common.storage

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** The key-value store the downloader keeps its task ids in; an absent key reads as "". */
class KeyValueClient(private val kv: MMKV) {

    fun put(key: String, value: String) {
        kv.encode(key, value)
    }

    fun getString(key: String): String = kv.decodeString(key, "") ?: ""

    fun async(): Async = Async()

    inner class Async {
        fun getString(key: String): Single<String> = Single.fromCallable { this@KeyValueClient.getString(key) }
    }
}

val proxyClient: KeyValueClient by lazy { KeyValueClient(MMKV.defaultMMKV()) }

fun joinKey(prefix: String, key: String): String = prefix + key
