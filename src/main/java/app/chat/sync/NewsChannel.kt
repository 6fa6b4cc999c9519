package app.chat.sync

class NewsChannel(
    name: String,
    val source: FeedItem,
) : ItemView(name) {

    val items: List<FeedElement> = source.tags?.map { ImageUrlItem(it) } ?: emptyList()

    override fun getBadge(): String {
        return source.subtitle ?: ""
    }

    override fun getDetail(): CharSequence {
        return source.category
    }

    override fun getFooter(): String {
        return source.title ?: ""
    }

    override fun getHint(): CharSequence {
        return source.detail
    }

    override fun getLabel(): CharSequence {
        return source.author
    }

    override fun getSubtitle(): String {
        return source.url ?: ""
    }

    override fun getChildren(): List<FeedElement> {
        return items
    }
}
