/*
 * Defines a start hook whose stop defaults to doing nothing.
 */
package app.navigation

interface Startable {
    fun start()

    fun stop() {}
}
