package com.lib.common.util.data.cache

import app.base.data.local.prefs.work.WorkPrefs

/** Small counters kept across runs, each with the time it was last saved. */
object CacheHolder {

    class Record(val count: Int, val timeMillis: Long)

    fun load(key: String): Record? {
        val prefs = WorkPrefs.getPrefs()
        if (!prefs.contains("$key.count")) return null
        return Record(prefs.getInt("$key.count", 0), prefs.getLong("$key.time", 0L))
    }

    fun save(key: String, count: Int) {
        WorkPrefs.putInt("$key.count", count)
        WorkPrefs.putLong("$key.time", System.currentTimeMillis())
    }
}
