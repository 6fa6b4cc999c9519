package app.storage.util

import android.app.Application
import android.content.SharedPreferences
import codec.strings.StringDecoder

/**
 * PrefsStore
 * - Simple SharedPreferences wrapper with type-safe writes.
 * - Lazy editor usage; commits synchronously to guarantee persistence.
 */
object PrefsStore {
    private val prefsLazy = lazy {
        (ContextHolder.context as Application)
            .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 65), 0)
    }
    val prefs: SharedPreferences get() = prefsLazy.value

    private val editorLazy = lazy { prefs.edit() }
    val editor: SharedPreferences.Editor get() = editorLazy.value

    /**
     * Put a value by key. Supports Int, Long, Boolean, String, Float.
     * Uses synchronous commit() to ensure data is persisted before returning.
     */
    fun <T> putValue(key: String, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.commit()
    }
}
