package app.ui.label

import app.model.content.ContentItem

/** The folder of a cache rule, relative to shared storage; null when the rule names none. */
object LabelResolver {
    fun resolveName(item: ContentItem): String? = item.url
}
