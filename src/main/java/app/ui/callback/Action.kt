/*
 * A functional interface with one no-argument method, so a lambda can stand in for it.
 */
package app.ui.callback

fun interface Action {
    fun perform()
}
