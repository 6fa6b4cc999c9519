/*
 * Serves as an abstract base type for list item wrappers, and subclasses must meet the
 * LoadCallback contract.
 */
package app.chat.sync

abstract class BaseListItemWrapper : LoadCallback
