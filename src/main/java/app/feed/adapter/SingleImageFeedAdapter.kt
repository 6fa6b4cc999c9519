/*
 * Binds feed rows with a title, source, date and a single image, using layout
 * nf__item_new_feed_image. Binding stores the ItemView in the holder, and the row's click listener
 * reads it back and reports it to the given ItemClickListener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.sync.ListItem as ItemView
import app.chat.sync.R
import app.chat.sync.R.layout as SceneLayoutIds
import codec.strings.StringDecoder as ByteDecoder
import app.common.recycler.BaseAdapter as ItemAdapter
import sdk.ad.textscale.TextScaler

class SingleImageFeedAdapter(val clickListener: ItemClickListener) :
    ItemAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return SingleImageViewHolder(inflater.inflate(SceneLayoutIds.nf__item_new_feed_image, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as SingleImageViewHolder
        item as ItemView

        // A holder with no adapter position keeps its previous content and stored item.
        val viewHolderPosition = getPosition(holder)
        if (viewHolderPosition == RecyclerView.NO_POSITION) {
            return
        }

        item.onSelected(holder.itemView)
        holder.item = item
        holder.title.text = item.getHint()
        holder.from.text = item.getLabel()
        holder.date.text = ByteDecoder.decode(byteArrayOf(), 137)
        val children = item.getChildren()
        val image = holder.image
        // The image stays visible even when there are no children; only the first child is bound,
        // and the text scaler runs only in that case.
        image.visibility = View.VISIBLE
        if (children.isNotEmpty()) {
            children[0].bind(image)
            holder.helper.bindView(holder.itemView)
        }
    }

    internal inner class SingleImageViewHolder(view: View) : FeedViewHolder(view) {

        val title: TextView = view.findViewById(R.id.title)
        val from: TextView = view.findViewById(R.id.from)
        val date: TextView = view.findViewById(R.id.date)
        val image: ImageView = view.findViewById(R.id.image1)
        val helper: TextScaler = TextScaler()

        init {
            // The item is read at click time, so a row clicked before any bind reports nothing.
            itemView.setOnClickListener { view1 ->
                val itemView = item as? ItemView
                if (itemView != null) {
                    clickListener.onItemClick(itemView, view1)
                }
            }
        }
    }

}
