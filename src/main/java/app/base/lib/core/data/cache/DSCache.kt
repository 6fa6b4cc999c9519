package app.base.lib.core.data.cache

import android.content.Context
import android.content.SharedPreferences
import app.storage.util.ContextHolder

/** JSON kept on disk under a key with the time it was stored, so callers can judge its age. */
class DSCache {

    class Entry(val json: String, val time: Long)

    private val prefs: SharedPreferences
        get() = ContextHolder.context.getSharedPreferences("ds_cache", Context.MODE_PRIVATE)

    fun get(key: String): Entry? {
        val prefs = prefs
        val json = prefs.getString(key, null) ?: return null
        return Entry(json, prefs.getLong("$key#time", 0L))
    }

    fun set(key: String, json: String) {
        prefs.edit().putString(key, json).putLong("$key#time", System.currentTimeMillis()).apply()
    }

    companion object {
        val instance = DSCache()
    }
}
