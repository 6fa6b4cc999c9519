package com.common.library.ui.base.cache

import java.util.concurrent.ConcurrentHashMap

/** Hands objects from one page to the next by key, in memory. */
class DataCache private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any) {
        values[key] = value
    }

    companion object {
        @JvmStatic
        val instance = DataCache()
    }
}
