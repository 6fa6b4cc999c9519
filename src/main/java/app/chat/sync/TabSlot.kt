/*
 * Another abstract TabItem implementation that adds no members or constructor parameters.
 */
package app.chat.sync

abstract class TabSlot() : TabItem
