/*
 * Pairs a key and value under a type, with mutable flags starting at 0.
 */
package app.model.descriptor

data class AdCacheEntry(
    var flags: Int = 0,
    val type: Int,
    val key: String,
    val value: String
)
