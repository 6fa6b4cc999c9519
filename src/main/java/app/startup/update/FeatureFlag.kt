package app.startup.update

import com.tencent.mmkv.MMKV

/** Switches kept across starts, in the default store the start-up session reads its flags from. */
object FeatureFlag {
    fun set(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
