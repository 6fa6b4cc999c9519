/*
 * Pairs a name with a Content value, and both are read-only properties.
 */
package app.chat.sync

import app.core.model.content.Content

class NamedValue(val name: String, val value: Content)
