/*
 * Pairs an integer type with a function that reports its boolean state each time it is called.
 */
package app.gallery.store

data class TypeState(
    val type: Int,
    val state: () -> Boolean
)
