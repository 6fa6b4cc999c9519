/*
 * Holds a cache entry's key, path and size, all mutable, with null or zero defaults.
 */
package app.cache.api.entry

class CacheEntry {
    var key: String? = null
    var path: String? = null
    var size: Int = 0
    override fun hashCode(): Int = throw NullPointerException()
}
