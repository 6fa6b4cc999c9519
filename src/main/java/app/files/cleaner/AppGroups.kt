package app.files.cleaner

import app.model.content.ContentItem

/** Sorts the cache rules by the package they belong to. */
object AppGroups {

    /** For each of [packages] that has rules in [rules], its rules ([ContentItem.i] is the rule's package). */
    fun groupByPackage(packages: List<String>, rules: List<ContentItem>): Map<String, List<ContentItem>> {
        val groups = LinkedHashMap<String, List<ContentItem>>()
        for (pkg in packages) {
            val own = rules.filter { it.i == pkg }
            if (own.isNotEmpty()) groups[pkg] = own
        }
        return groups
    }
}
