/*
 * Picks an adapter class for a PushMessage from its type and tag count; the first argument is
 * ignored.
 */
package app.ads.feed.init

import app.news.adapter.NewsAdAdapter
import app.news.adapter.NewsAdapter
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsImageAdapter2
import app.news.adapter.NewsVideoAdapter
import app.parcel.model.PushMessage

object RouteSelector : Function2<Int, PushMessage, Any?> {
    override fun invoke(parent: Int, item: PushMessage): Any? {
        return when (item.type) {
            3 -> NewsVideoAdapter::class
            4 -> NewsAdAdapter::class
            else -> {
                // Null tags count as zero; e.g. an item of type 1 with 2 tags gets
                // NewsImageAdapter2, and with 5 tags NewsImageAdapter.
                val images = item.tags?.size ?: 0
                when {
                    images >= 3 -> NewsImageAdapter::class
                    images > 0 -> NewsImageAdapter2::class
                    else -> NewsAdapter::class
                }
            }
        }
    }
}
