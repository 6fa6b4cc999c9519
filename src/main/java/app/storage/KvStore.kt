/*
 * Reads and writes one Int in the default MMKV instance through a lazily created singleton that
 * both companion accessors return, while the private constructor keeps callers from making another
 * wrapper.
 */
package app.storage

import codec.strings.StringDecoder as ByteDecoder
import com.tencent.mmkv.MMKV
import codec.strings.StringDecoder as TextDecoder

class KvStore {
    private val store: MMKV

    private constructor() {
        this.store = MMKV.defaultMMKV()
    }

    fun putValue(value: Int) {
        store.encode(TextDecoder.decode(byteArrayOf(), 124), value)
    }

    fun getValue(): Int {
        // A key with no stored entry reads as 0.
        return store.decodeInt(ByteDecoder.decode(byteArrayOf(), 173), 0)
    }

    companion object {
        private val INSTANCE: KvStore by lazy { KvStore() }

        fun getInstance(): KvStore {
            return INSTANCE
        }

        // The guide's step listeners name the store this way.
        fun getValue(): KvStore = INSTANCE
    }
}
