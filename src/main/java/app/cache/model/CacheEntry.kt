package app.cache.model

/**
 * 快取單位
 */

data class CacheEntry(
    val key: CacheStats,
    val counters: Tally
)
