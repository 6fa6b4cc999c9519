/*
 * Renders a feed item as a row with title, source, date and one image, sized from the screen
 * width. The holder wires clicks to the listener and fixes the image size once at creation.
 * Binding then fills the texts from the item, shows the first child image and attaches the
 * tracker.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import Api.base.util.screen.FragmentAnim
import app.common.recycler.BaseAdapter
import app.chat.sync.R.id as FeedIds
import app.gallery.ui.LayoutIds
import app.chat.sync.ListItem
import sdk.ad.textscale.TextScaler as ItemViewTracker
import kotlin.math.roundToInt

class NewFeedAdapter(val listener: ItemClickListener) : BaseAdapter() {

    /**
     * Inner class so the click handler can reach the adapter's listener.
     */
    inner class NewFeedHolder(view: View) : FeedViewHolder(view) {

        val title = view.findViewById(FeedIds.title) as TextView
        val from  = view.findViewById(FeedIds.from) as TextView
        val date  = view.findViewById(FeedIds.date) as TextView
        val image = view.findViewById(FeedIds.image1) as ImageView
        val tracker = ItemViewTracker()

        init {
            // Reads holder.item at click time, so the click reports whichever item was bound last;
            // before any bind, or for a non-ListItem, nothing is sent.
            view.setOnClickListener { v ->
                (item as? ListItem)?.let { listener?.onItemClick(it, v) }
            }

            // 图片宽为屏幕宽度的133/360，高为宽的0.56
            image.layoutParams?.let { lp ->
                val w = FragmentAnim.width() * 133 / 360
                // Integer division runs first: a 1080 px screen gives w = 1080 * 133 / 360 = 399
                // and h = round(223.44) = 223.
                val h = (w * 0.56f).roundToInt()
                lp.width = w
                lp.height = h
                // Assigning the params back makes the view pick up the new size; only changing the
                // fields of lp would not request a new layout.
                image.layoutParams = lp
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return NewFeedHolder(inflater.inflate(LayoutIds.nf__item_new_feed_1, group, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as NewFeedHolder
        item as ListItem
        // A holder with no adapter position is left unbound and its old content stays.
        val position = getPosition(holder).takeIf { it != RecyclerView.NO_POSITION } ?: return
        item.onSelected(holder.itemView)
        // Stored here so the click listener set in init can find the item.
        holder.item = item

        holder.title.text = item.getHint()
        holder.from.text  = item.getLabel()
        holder.date.text  = item.getDetail()

        val images = item.getChildren()
        // Visibility is reset on every bind because holders are recycled, even when the item has
        // no images.
        holder.image.visibility = View.VISIBLE
        if (images.isNotEmpty()) {
            images[0].bind(holder.image)
            // The tracker is attached only for items with at least one image.
            holder.tracker.bindView(holder.itemView)
        }
    }
}
