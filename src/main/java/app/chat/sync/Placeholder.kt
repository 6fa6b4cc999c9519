/*
 * Declares an empty class with no members or state.
 */
package app.chat.sync

class Placeholder
