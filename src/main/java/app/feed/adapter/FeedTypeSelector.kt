/*
 * Acts as a two-argument function from list position and item to the adapter class that renders
 * the item, chosen by the item's badge; the position argument plays no part in the choice. Badges
 * matching none of the fixed cases fall through to FeedClassResolver.
 */
package app.feed.adapter

import app.common.recycler.BaseAdapter
import app.chat.sync.ListItem
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder
import kotlin.reflect.KClass

class FeedTypeSelector(val resolver: FeedClassResolver) : Function2<Int, ListItem, KClass<out BaseAdapter>> {

    override fun invoke(position: Int, data: ListItem) : KClass<out BaseAdapter> {
        // Branches are tried top to bottom, so if two decoded values were equal the earlier
        // adapter would win.
        return when (data.getBadge()) {
            StringDecoder.decode(byteArrayOf(), 217) -> NewFeedVideoAdapter::class
            StringDecoder.decode(byteArrayOf(), 11) -> FeedAdAdapter::class
            StringDecoder.decode(byteArrayOf(), 64) -> SingleImageFeedAdapter::class
            // This case and the else branch return the same thing, so a badge here is treated like
            // any unmatched badge.
            ByteDecoder.decode(byteArrayOf(), 139) -> resolver.resolveClass(data)
            else -> resolver.resolveClass(data)
        }
    }
}
