/*
 * Holds the default MMKV instance, which is created on first access of the lazily built singleton.
 */
package app.reward.tracking

import com.tencent.mmkv.MMKV

class KvStore {

    private val kv: MMKV

    init {
        kv = MMKV.defaultMMKV()
    }

    companion object {
        private val lazyInstance = lazy { KvStore() }
        val instance by lazyInstance
    }
}
