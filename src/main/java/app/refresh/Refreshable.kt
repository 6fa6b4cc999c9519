/*
 * Single-method interface for anything that can be asked to refresh.
 */
package app.refresh

fun interface Refreshable {
    fun refresh()
}
