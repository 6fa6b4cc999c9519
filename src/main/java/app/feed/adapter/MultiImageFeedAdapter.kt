/*
 * Binds feed rows that show a title, source, date and up to three images, using layout
 * nf__item_new_feed_3. Each MultiImageViewHolder looks up its views once and sets the image row's
 * height when it is built. Binding fills the text and images from an ItemView and stores that item
 * in the holder. A click on the row reads the stored item back and passes it to the
 * ItemClickListener given to the adapter.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import Api.base.util.screen.FragmentAnim
import app.chat.sync.ListItem as ItemView
import app.chat.sync.R
import app.chat.sync.R.layout as SceneLayoutIds
import app.common.recycler.BaseAdapter as ItemAdapter
import kotlin.math.roundToInt
import sdk.ad.textscale.TextScaler

class MultiImageFeedAdapter(val clickListener: ItemClickListener) :
    ItemAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MultiImageViewHolder(inflater.inflate(SceneLayoutIds.nf__item_new_feed_3, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as MultiImageViewHolder
        item as ItemView

        // A holder with no adapter position is left as it was, so its text, images and stored item
        // do not change.
        val viewHolderPosition = getPosition(holder)
        if (viewHolderPosition == RecyclerView.NO_POSITION) {
            return
        }

        item.onSelected(holder.itemView)
        // Stored so that the click listener, set once in init, reports whichever item is bound
        // when the click happens.
        holder.item = item
        holder.title.text = item.getHint()
        holder.from.text = item.getLabel()
        holder.date.text = item.getDetail()
        val children = item.getChildren()
        val images = holder.images
        var index = 0
        for (image in images) {
            // index is advanced inside the test, so image i binds children[i]; with two children
            // only the third image goes invisible, with none all three do, and children past the
            // third are never shown.
            if (index++ > children.lastIndex) {
                image.visibility = View.INVISIBLE
            } else {
                image.visibility = View.VISIBLE
                children[index - 1].bind(image)
            }
        }
        holder.helper.bindView(holder.itemView)
    }


    internal inner class MultiImageViewHolder(view: View) : FeedViewHolder(view) {

        val title: TextView = view.findViewById(R.id.title)
        val from: TextView = view.findViewById(R.id.from)
        val date: TextView = view.findViewById(R.id.date)
        val images = arrayOf<ImageView>(
            view.findViewById(R.id.image1),
            view.findViewById(R.id.image2),
            view.findViewById(R.id.image3)
        )
        val helper: TextScaler = TextScaler()

        init {
            itemView.setOnClickListener { view ->
                val itemView = item as? ItemView
                if (itemView != null) {
                    clickListener.onItemClick(itemView, view)
                }
            }

            // Only the parent's height is set, and only when it has layout params; with a width of
            // 1080 and density 3, 1080 - 72 - 24 = 984, divided by 3 gives 328, and 328 / 1.4
            // rounds to a height of 234.
            val imageParent = images.first().parent as ViewGroup
            val parentWidthParams = imageParent.layoutParams
            if (parentWidthParams != null) {
                // A third of the available width minus two 12dp and two 4dp insets, shown at a 1.4 width/height ratio
                val availableWidth = FragmentAnim.spacing()
                val density = view.context.resources.displayMetrics.density
                val itemWidth = ((availableWidth - (12 * density * 2).toInt() - density * 4 * 2) / 3f).roundToInt()
                parentWidthParams.height = (itemWidth / 1.4f).roundToInt()
                imageParent.layoutParams = parentWidthParams
            }
        }
    }
}
