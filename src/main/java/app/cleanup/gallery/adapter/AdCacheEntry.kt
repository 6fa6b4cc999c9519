/*
 * Shows a grid of recycled-file previews. onCreateViewHolder inflates the shared preview layout
 * and wraps it in an ImageHolder. That holder's bindData loads the file's path into the image
 * through Glide and then sets the overlay icon. The icon is shown and given a click handler only
 * when the file name equals a decoded constant; otherwise it is hidden.
 */
package app.cleanup.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.cleanup.adapter.CleanupBaseAdapter
import app.gallery.ui.LayoutIds
import app.cleanup.gallery.databinding.PreviewItemView
import app.gallery.data.RecycledFile
import com.bumptech.glide.Glide
import codec.strings.StringDecoder

class AdCacheEntry :
        BaseRecyclerAdapter<RecycledFile>() {

    var actionListener: CleanupBaseAdapter.CleanupItemListeners.ItemClickListener? = null

    override fun onCreateViewHolder(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
                LayoutIds.cleanupx_item_gallery_preview,
                viewGroup,
                false
        )
        return ImageHolder(view)
    }

    inner class ImageHolder(itemView: View) :
            BaseViewHolder2<RecycledFile, PreviewItemView>(itemView) {

        /**
         * Gives code that holds an ImageHolder access to the adapter that encloses it.
         */
        fun outer() = this@AdCacheEntry

        override fun bindData(item: RecycledFile) {
            val previewItemView = mBinding
            // thumbnail(0.33f) first shows a one-third-size pass while the full image loads, then
            // fitCenter scales the image to fit the view without cropping.
            Glide.with(previewItemView.previewImage)
                    .load(item.path)
                    .thumbnail(0.33f)
                    .fitCenter()
                    .into(previewItemView.previewImage)

            // Only entries with the matching name get a visible, clickable overlay icon
            if (item.fileName == StringDecoder.decode(byteArrayOf(), 59)) {
                previewItemView.overlayIcon.visibility = View.VISIBLE
                previewItemView.overlayIcon.setOnClickListener(ItemClickListener(this))
                return
            }

            // Set to GONE on every non-matching bind so that a recycled holder which showed the
            // icon for an earlier file does not keep it.
            previewItemView.overlayIcon.visibility = View.GONE
        }
    }
}
