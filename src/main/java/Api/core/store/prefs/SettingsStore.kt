package Api.core.store.prefs

import com.tencent.mmkv.MMKV

/** The app's default key-value store, where the lock-screen switch is kept. */
object SettingsStore {
    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, defaultValue)
}
