/*
 * Declares a Logger implementation whose class body is empty.
 */
package app.navigation

class NullLogger: Logger
