/*
 * Declares an abstract TabItem implementation with no members of its own.
 */
package app.chat.sync

abstract class TabItemBase() : TabItem
