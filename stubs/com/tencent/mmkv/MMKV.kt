// Stands in for com.tencent.mmkv.MMKV (its native library cannot load on the JVM): the same calls, kept in
// the application's SharedPreferences, one file per MMKV id.
package com.tencent.mmkv

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(key, defaultValue) { prefs.getBoolean(key, it) }

    fun decodeBool(key: String): Boolean = decodeBool(key, false)

    fun decodeInt(key: String, defaultValue: Int): Int = read(key, defaultValue) { prefs.getInt(key, it) }

    fun decodeLong(key: String, defaultValue: Long): Long = read(key, defaultValue) { prefs.getLong(key, it) }

    fun decodeFloat(key: String, defaultValue: Float): Float = read(key, defaultValue) { prefs.getFloat(key, it) }

    fun decodeString(key: String, defaultValue: String?): String? = read(key, defaultValue) { prefs.getString(key, it) }

    // MMKV answers the default when a key holds a value of another type; SharedPreferences would throw.
    private inline fun <T> read(key: String, defaultValue: T, get: (T) -> T): T =
        try {
            get(defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }

    companion object {
        private const val DEFAULT_ID = "mmkv.default"

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)

        @JvmStatic
        fun mmkvWithID(id: String): MMKV = MMKV(appContext().getSharedPreferences(id, Context.MODE_PRIVATE))

        // The program's MMKV.initialize call is not in the first commit: the store opens in the running application.
        @SuppressLint("PrivateApi")
        private fun appContext(): Context = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
    }
}
