/*
 * Lazily created singleton around the default MMKV instance; callers read and write through its
 * store field.
 */
package app.director.cache

import com.tencent.mmkv.MMKV

class KeyValueStore private constructor() {
    val store: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instanceLazy = lazy { KeyValueStore() }

        fun getInstance(): KeyValueStore {
            return instanceLazy.value
        }
    }
}
