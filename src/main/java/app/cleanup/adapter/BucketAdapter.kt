/*
 * Shows PageMeta entries as RecyclerView rows, each with a rounded thumbnail or a placeholder, a
 * title and an icon. The adapter inflates a row and wraps it in an inner view holder. The holder
 * binds one entry. On a debounced click it takes the entry at its layout position in the adapter's
 * items and passes the view, position and entry to itemClickListener.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lsyandroiddc.cqgctsalloy.uu.R.drawable as CleanDialog
import app.gallery.ui.LayoutIds
import com.app.cleanup.databinding.BucketViews
import app.gallery.media.model.PageMeta
import app.core.recycler.BaseRecyclerAdapter
import app.device.util.DimensionUtil
import app.core.view.debounceClicks
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.support.view.codec.impl.ViewInvoker as MethodInvoker
import app.core.ui.list.listener.ItemClickListener

class BucketAdapter : BaseRecyclerAdapter<PageMeta>() {
    /**
     * Read when a click happens, so it can be set or replaced after rows exist; while it is null,
     * clicks are ignored.
     */
    var itemClickListener: ItemClickListener<PageMeta>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.cleanupx_item_bucket, parent, false)
        return BucketViewHolder(view)
    }

    /**
     * Inner so the click handler can reach the adapter's itemClickListener.
     */
    inner class BucketViewHolder(itemView: View) : BaseViewHolder2<PageMeta, BucketViews>(itemView) {
        init {
            itemView.debounceClicks { v ->
                val _listener = itemClickListener
                if (_listener != null) {
                    val pos = layoutPosition
                    // The entry is looked up by position at click time rather than kept from
                    // binding.
                    val item = adapter.items.get(pos) as PageMeta
                    _listener.onItemClick(v, pos, item)
                }
            }
        }

        override fun bindData(data: PageMeta) {
            // 8 dp corner radius and a 300 by 300 dp target size, converted to pixels for the
            // current display.
            val imageRequestManager = RoundedCorners(DimensionUtil.dpToPx(8f))
            val options = RequestOptions().transform(imageRequestManager)
                .override(DimensionUtil.dpToPx(300.0f), DimensionUtil.dpToPx(300.0f))
            val holder = mBinding
            // Without an image path the placeholder view is shown instead of the thumbnail
            if (data.etag.isNullOrEmpty()) {
                holder.placeholderView.visibility = View.VISIBLE
                holder.thumbnailContainer.visibility = View.GONE
            } else {
                holder.placeholderView.visibility = View.GONE
                holder.thumbnailContainer.visibility = View.VISIBLE
                // The same drawable is shown while loading and if loading fails.
                val cleanup_gallery_images_placeholder = CleanDialog.cleanup_gallery_images_placeholder
                Glide.with(holder.thumbnail).asBitmap().load(data.etag).apply(options)
                    .placeholder(cleanup_gallery_images_placeholder)
                    .error(cleanup_gallery_images_placeholder)
                    .into(holder.thumbnail)
            }
            holder.titleView.text = data.contentType
            // The icon view gets a different invoke call depending on hasLocation.
            if (data.hasLocation()) {
                MethodInvoker.invoke(byteArrayOf(), 16, holder.iconView, 0)
            } else {
                MethodInvoker.invoke(byteArrayOf(), 120, holder.iconView, 8)
            }
        }
    }
}
