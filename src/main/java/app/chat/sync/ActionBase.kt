/*
 * Declares an abstract class with no members or constructor parameters.
 */
package app.chat.sync

abstract class ActionBase
