/*
 * Picks the adapter class for a feed item: an item with more than one child always gets the
 * multi-image adapter, otherwise a work preference decides between the single-image and new-feed
 * adapters.
 */
package app.feed.adapter

import app.base.data.local.prefs.work.WorkPrefs
import app.common.recycler.BaseAdapter
import app.chat.sync.ListItem
import kotlin.reflect.KClass

class FeedClassResolver {

    fun resolveClass(item: ListItem) : KClass<out BaseAdapter> {
        return when  {
            item.getChildren().size > 1 -> MultiImageFeedAdapter::class
            else -> {
                // Preference key is stored XOR-encoded
                val bs = byteArrayOf()
                var i1 = 11
                while (i1 >= 1) {
                    val i = i1 - 1
                    bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                    i1 = i
                }
                bs[0] = (45 xor bs[0].toInt()).toByte()
                // The preference is read with a default of false, so an unset key leads to
                // NewFeedAdapter and only an enabled key gives SingleImageFeedAdapter.
                if (!WorkPrefs.isEnabled(String(bs, Charsets.UTF_8), false)) NewFeedAdapter::class
                else SingleImageFeedAdapter::class
            }
        }
    }
}
