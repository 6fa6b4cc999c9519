/*
 * Lazily creates one KvStore, reachable only through getInstance, that wraps the default MMKV
 * instance.
 */
package app.storage.kv

import com.tencent.mmkv.MMKV

class KvStore {

    companion object {
        private val storeLazy = lazy { KvStore() }
        fun getInstance(): KvStore = storeLazy.value
    }

    // 默认的 MMKV 实例
    val kv: MMKV

    private constructor() {
        kv = MMKV.defaultMMKV()
    }

}
