/*
 * Wraps a single boolean in a value type with data-class equality and copy.
 */
package app.gallery.state

data class Flag(
    val value: Boolean
)
