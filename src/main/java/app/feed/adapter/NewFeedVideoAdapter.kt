/*
 * Renders a video feed item as a row with title, source, date and a preview image taken from the
 * item's first child. Unlike NewFeedAdapter, the image keeps the size from its layout file. Clicks
 * go to the listener with the item bound last.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.recycler.BaseAdapter
import app.chat.sync.R.id as FeedIds
import app.gallery.ui.LayoutIds
import app.chat.sync.ListItem
import sdk.ad.textscale.TextScaler as ItemViewTracker

class NewFeedVideoAdapter(val listener: ItemClickListener) : BaseAdapter() {

    inner class NewFeedVideoHolder(view: View) : FeedViewHolder(view) {

        val title = view.findViewById(FeedIds.title) as TextView
        val from  = view.findViewById(FeedIds.from)  as TextView
        val date  = view.findViewById(FeedIds.date)  as TextView
        val image = view.findViewById(FeedIds.image1) as ImageView
        val tracker = ItemViewTracker()

        init {
            // Sends nothing until a ListItem has been bound, since holder.item is checked at click
            // time.
            view.setOnClickListener { v ->
                (item as? ListItem)?.let { listener?.onItemClick(it, v) }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return NewFeedVideoHolder(inflater.inflate(LayoutIds.nf__item_new_feed_video, group, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as NewFeedVideoHolder
        item as ListItem
        // Binding stops early for a holder without an adapter position, leaving its previous
        // content.
        val position = getPosition(holder).takeIf { it != RecyclerView.NO_POSITION } ?: return
        item.onSelected(holder.itemView)
        // Saved for the click handler in init.
        holder.item = item

        holder.title.text = item.getHint()
        holder.from.text  = item.getLabel()
        holder.date.text  = item.getDetail()

        val images = item.getChildren()
        // The image is made visible on each bind even with no children; a recycled holder then
        // keeps its old picture.
        holder.image.visibility = View.VISIBLE
        if (images.isNotEmpty()) {
            images[0].bind(holder.image)
            // Tracking is attached only when the item has a first image to show.
            holder.tracker.bindView(holder.itemView)
        }
    }
}
