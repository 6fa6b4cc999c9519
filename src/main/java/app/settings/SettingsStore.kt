/*
 * Lazily created singleton over the default MMKV instance that reads one int setting, defaulting
 * to 0.
 */
package app.settings

import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun readInt(): Int = mmkv.decodeInt(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 67), 0)

    companion object {
        val instance: SettingsStore by lazy { SettingsStore() }
    }
}
