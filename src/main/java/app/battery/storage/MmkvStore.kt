/*
 * Persists Long and Boolean values in the default MMKV store, with every key produced at runtime
 * by a string decoder. Reads fall back to 0 or false when a key is absent. Callers reach one
 * lazily created shared instance through the companion.
 */
package app.battery.storage

import codec.strings.StringDecoder as StringCodec
import com.tencent.mmkv.MMKV
import codec.strings.StringDecoder as KeyDecoder

class MmkvStore {

    /**
     * MMKV must be initialized before the first MmkvStore is constructed.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    var storedValue: Long
        get() = mmkv.decodeLong(StringCodec.decode(byteArrayOf(), 202), 0L)
        set(value) {
            mmkv.encode(StringCodec.decode(byteArrayOf(), 66), value)
        }

    var storedTime: Long
        get() = mmkv.decodeLong(KeyDecoder.decode(byteArrayOf(), 98), 0L)
        set(value) {
            mmkv.encode(StringCodec.decode(byteArrayOf(), 201), value)
        }

    fun setStoredLimit(value: Long) {
        mmkv.encode(StringCodec.decode(byteArrayOf(), 31), value)
    }

    val isStoredFlag: Boolean
        get() = mmkv.decodeBool(StringCodec.decode(byteArrayOf(), 201), false)

    companion object {
        // Shared instance, created on first access.
        private val sharedInstance by lazy { MmkvStore() }
        fun getInstance() = sharedInstance

        // Returns the same shared instance as getInstance.
        fun getStoredValue() = sharedInstance
    }
}
