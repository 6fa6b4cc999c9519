/*
 * Shows a grid of page-record previews using the same preview layout. Each GalleryHolder registers
 * one debounced click handler when it is created, and that handler reads the holder's position
 * only when the click fires. bindData loads the record's title into the image through Glide. It
 * shows the overlay icon only for records whose mimeType equals a decoded constant.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.view.debounceClicks
import app.core.recycler.BaseRecyclerAdapter
import app.gallery.ui.LayoutIds
import app.cleanup.gallery.databinding.PreviewItemView
import app.gallery.media.model.PageRecord
import app.core.ui.list.listener.ItemClickListener
import com.bumptech.glide.Glide
import codec.strings.StringDecoder as TextDecoder

class AdCardsBinding :
        BaseRecyclerAdapter<PageRecord>() {

    /**
     * Gets the clicked view, its position and its record; while this is null, clicks do nothing.
     */
    var onItemClickListener: ItemClickListener<PageRecord>? = null

    override fun onCreateViewHolder(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
                LayoutIds.cleanupx_item_gallery_preview,
                viewGroup,
                false
        )
        return GalleryHolder(view)
    }

    inner class GalleryHolder(itemView: View) :
            BaseViewHolder2<PageRecord, PreviewItemView>(itemView) {

        /**
         * The handler is registered once per holder, not on each bind, so rebinding a recycled
         * holder never stacks click handlers.
         */
        init {
            // Forwards item clicks to the adapter's listener together with the bound record
            itemView.debounceClicks { view ->
                onItemClickListener?.run {
                    // The position is read at click time, so a holder first bound at 2 and later
                    // rebound at 7 reports 7 and items[7].
                    val adapterPosition: Int = layoutPosition

                    onItemClick(
                            view,
                            adapterPosition,
                            adapter.items[adapterPosition] as PageRecord
                    )
                }
            }
        }

        override fun bindData(item: PageRecord) {
            val previewItemView: PreviewItemView = mBinding
            // No fitCenter call is made here, unlike the recycled-file adapter, so scaling is left
            // to Glide's defaults for this view.
            Glide.with(previewItemView.previewImage)
                    .load(item.title)
                    .thumbnail(0.33f)
                    .into(previewItemView.previewImage)

            // The overlay icon is shown only for records of the matching type
            if (item.mimeType == TextDecoder.decode(byteArrayOf(), 237)) {
                previewItemView.overlayIcon.visibility = View.VISIBLE
            } else {
                // Reset on every non-matching bind so that a recycled holder does not keep an
                // earlier record's icon.
                previewItemView.overlayIcon.visibility = View.GONE
            }
        }
    }
}
