/*
 * Declares a lookup that returns a Tag for a logger name.
 */
package app.cache.dao

import app.model.content.Tag

interface LoggerProvider {
    fun getLogger(name: String): Tag
}
