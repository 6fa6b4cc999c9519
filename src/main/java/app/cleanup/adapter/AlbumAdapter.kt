/*
 * Shows PageRecord items as gallery grid cells. onCreateViewHolder inflates the item layout into a
 * ViewHolder. The holder loads each record's uri into img through Glide as a bitmap. It then
 * handles imgNeedClean according to the record's mimeType. Debounced clicks go to the adapter's
 * listener with the current position and item.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ui.LayoutIds
import app.cleanup.album.databinding.ItemGalleryBinding
import app.gallery.media.model.PageRecord
import app.core.view.debounceClicks
import app.cleanup.core.recycler.base.CleanupBaseAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class AlbumAdapter : CleanupBaseAdapter<PageRecord>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false leaves the view unattached, because RecyclerView adds the holder's view to
        // the group itself.
        val view = inflater.inflate(LayoutIds.cleanupx_item_gallery, group, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) :
        CleanupBaseAdapter.BaseViewHolder(view) {
        init {
            view.debounceClicks {
                // layoutPosition is read at click time, so it indexes the list as currently laid
                // out; the cast requires every item to be a PageRecord.
                listener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as PageRecord)
            }
        }

        override fun bindData(o: Any) {
            val item = o as PageRecord
            (binding as ItemGalleryBinding).apply {
                (Glide.with(img)
                    .asBitmap()
                    .load(item.uri)
                    .thumbnail(0.33f)
                    .centerCrop() as RequestBuilder<*>)
                    .into(img)
                // Only one mimeType value takes the first branch, which passes imgNeedClean to a
                // helper; every other type hides it.
                when {
                    item.mimeType == ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 224) -> {
                        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oO0OO00O(byteArrayOf(), 187, imgNeedClean, 0)
                    }
                    else -> {
                        // Cells are reused, so the visibility must be set on every bind.
                        imgNeedClean.isGone = true
                    }

                }
            }
        }

    }

}
