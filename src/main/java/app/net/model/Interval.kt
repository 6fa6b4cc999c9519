/*
 * Mutable span from start to end holding nullable batches and an inclusiveness flag.
 */
package app.net.model

data class Interval(
    var start: Long = 0,
    var end: Long = 0,
    var batches: List<Batch>? = null,
    var inclusive: Boolean = false
)
