/*
 * Keeps one lazily created shared holder that parses a CacheIndex with Gson on first read of cache
 * and looks up entry values by type.
 */
package app.cache.holder

import app.cache.model2.CacheEntry
import app.cache.model2.CacheIndex
import app.crash.LogHelper

class CacheHolder private constructor() {

    private val entries: MutableMap<Int, CacheEntry> by lazy { mutableMapOf() }

    val cache: CacheIndex? by lazy {
        val json = ""
        LogHelper.logDebug(""
            , "" + json)
        // A parse failure is printed and leaves cache null for the rest of the process, since lazy
        // runs its block only once.
        try {
            com.google.gson.Gson().fromJson(json, CacheIndex::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun putEntry(entry: CacheEntry) {
        entries[entry.type] = entry
    }

    fun valueForType(type: Int): Int {
        // The first entry with a matching type wins; a null index, a null list or no match all
        // yield 0.
        return cache?.entries?.find { it.type == type }?.value ?: 0
    }

    companion object {
        private val holder by lazy { CacheHolder() }
        fun getInstance() = holder
    }

}
