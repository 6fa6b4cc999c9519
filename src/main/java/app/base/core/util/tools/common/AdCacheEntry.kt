package app.base.core.util.tools.common

/** One cached value that holds for [ttlMs] after its [timestamp]. */
class AdCacheEntry<T>(private val ttlMs: Long) {

    var value: T? = null

    var timestamp = 0L

    /** The value while it is fresh, null once it has expired. */
    fun peek(): T? = if (System.currentTimeMillis() - timestamp < ttlMs) value else null
}
