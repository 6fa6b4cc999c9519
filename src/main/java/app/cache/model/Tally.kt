package app.cache.model

/**
 * 記錄 hits 與 misses
 */
data class Tally(
    var hits: Int = 0,
    var misses: Int = 0,
    var lastUpdated: Long = System.currentTimeMillis()
)
