package app.common.data.store.memory.holder

import java.util.concurrent.ConcurrentHashMap

/**
 * Values handed from one page to the next in memory (a fragment for its container, flags for the page that
 * opens). A value is taken once: get removes it, so a later page doesn't pick up what was meant for an earlier one.
 */
class ContentHolder(owner: Any?) {

    /** Whose values these are (the page that opened the holder). */
    var owner: Any? = owner
        private set

    fun open(name: String) {
        owner = name
    }

    constructor() : this(null)

    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun get(key: String): Any? = values.remove(key)

    companion object {
        @JvmStatic
        var instance: ContentHolder? = null

        @JvmStatic
        fun obtain(): ContentHolder = instance ?: ContentHolder().also { instance = it }
    }
}
