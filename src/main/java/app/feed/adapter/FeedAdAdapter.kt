/*
 * Shows feed ad items in RecyclerView rows. onCreateViewHolder inflates the ad row,
 * onBindViewHolder fills a FeedAdViewHolder from a ListItem, and the holder's click handler passes
 * the bound item to clickListener. boundItem links bind and click: it is set while binding and
 * read on each click.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.sync.ListItem
import app.chat.sync.R
import app.common.recycler.BaseAdapter

class FeedAdAdapter(val clickListener: ItemClickListener) : BaseAdapter() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.nf__item_new_feed_ad, group, false)
        return FeedAdViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw if the adapter is given an item or holder of another type.
        item as ListItem
        holder as FeedAdViewHolder
        val pos = getPosition(holder)
        // When getPosition gives NO_POSITION, nothing is bound and the row keeps its earlier
        // content.
        if (pos != RecyclerView.NO_POSITION) {
            item.onSelected(holder.itemView)
            holder.boundItem = item
            holder.titleView.text = item.getHint()
            holder.fromView.text = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 84)
            holder.dateView.text = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 238)
            val items = item.getChildren()
            with(holder.imageView) {
                this.visibility = View.VISIBLE
                // Only the first child is bound into the image. With no children, the image view
                // is made visible without new content.
                if (items.isNotEmpty()) {
                    items[0].bind(this)
                }
            }
        }
    }

    inner class FeedAdViewHolder(view: View) : FeedViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val fromView: TextView = view.findViewById(R.id.from)
        val dateView: TextView = view.findViewById(R.id.date)
        val imageView: ImageView = view.findViewById(R.id.image1)

        init {
            // A click before any bind, or with a boundItem that is not a ListItem, is ignored by
            // the safe cast.
            view.setOnClickListener {
                (boundItem as? ListItem)?.let {
                    clickListener.onItemClick(it, view)
                }
            }
        }
    }
}
