/*
 * Declares queries that return ContentItem lists for given tags, for all entries, or for all but
 * the named ones; getInstance takes its implementation from CleanRulesDatabase.
 */
package app.cache.dao

import app.model.content.ContentItem

interface LoggerRegistry {
    fun getLoggersFor(tags: List<String>): List<ContentItem>
    fun getAllLoggers(): List<ContentItem>
    fun excludeLoggers(names: List<String>): List<ContentItem>

    companion object {
        @JvmStatic
        fun getInstance(): LoggerRegistry = CleanRulesDatabase.instance.detailDao()
    }
}
