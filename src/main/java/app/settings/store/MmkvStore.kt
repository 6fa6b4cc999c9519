/*
 * Provides one lazily created wrapper around the default MMKV instance, shared by every caller of
 * getInstance.
 */
package app.settings.store

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    fun saveLong(value: Long) {
        mmkv.encode(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 229), value)
    }

    companion object {
        /**
         * The lazy delegate builds the store on first access only.
         */
        private val sharedInstance by lazy {
            MmkvStore()
        }

        fun getInstance(): MmkvStore = sharedInstance
    }
}
