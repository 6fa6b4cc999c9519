/*
 * Holds one shared instance, created lazily on first access, that opens the default MMKV store.
 */
package app.gallery.storage

import com.tencent.mmkv.MMKV

class KeyValueStore private constructor() {

    companion object {
        val instance: KeyValueStore by lazy { KeyValueStore() }
    }

    val kv: MMKV = MMKV.defaultMMKV()


}
