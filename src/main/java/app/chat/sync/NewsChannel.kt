/*
 * Presents a FeedItem as a ListItem, mapping its category, title, author and URL onto the display
 * getters, with nullable fields falling back to empty text.
 */
package app.chat.sync

class NewsChannel(
    name: String,
    val source: FeedItem,
) : ListItem(name) {

    /**
     * Built once at construction, so later tag changes are not reflected; null tags give an empty
     * list.
     */
    val items: List<ViewBinder> = source.tags?.map { ImageUrlItem(it) } ?: emptyList()

    override fun getBadge(): String {
        return source.category ?: ""
    }

    override fun getDetail(): CharSequence {
        return source.category ?: ""
    }

    override fun getFooter(): String {
        return source.title ?: ""
    }

    override fun getHint(): CharSequence {
        return source.title
    }

    override fun getLabel(): CharSequence {
        return source.author
    }

    override fun getSubtitle(): String {
        return source.url ?: ""
    }

    override fun getChildren(): List<ViewBinder> {
        return items
    }
}
