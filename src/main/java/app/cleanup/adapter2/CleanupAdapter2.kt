/*
 * Shows Track items as selectable rows in a RecyclerView, one inflated layout per row, filled from
 * each track's artist, album path and sizeBytes. Whether a row looks selected is read from the
 * shared SelectionStore singleton at bind time, so a row changes only when it is rebound. Taps on
 * the select box and on the whole row are handed to separate listener objects that get this holder
 * and the track.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.core.recycler.BaseRecyclerAdapter
import app.home.menu.config.Track
import app.storage.util.StorageHelper
import app.storage.util.FileUtils
import app.main.R
import app.main.databinding.CleanupItemChildDocumentBinding
import app.tab.state.SelectionStore

class CleanupAdapter2(
    var onItemClick: (metadataKey: String) -> Unit
) : BaseRecyclerAdapter<Track>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // RecyclerView attaches the returned view itself, so it must not be added to parent here.
        val view = inflater.inflate(R.layout.cleanup_item_child_document, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : BaseViewHolder2<Track, CleanupItemChildDocumentBinding>(itemView) {
        /**
         * Lets listeners that hold only this view holder reach the outer adapter instance.
         */
        val adapter get() = this@CleanupAdapter2

        override fun bindData(item: Track) {
            val t = item as Track
            val bindingVal = mBinding

            bindingVal.tvName.text = t.artist
            val store = SelectionStore.getInstance()
            // The box drawable is set in both branches on every bind, so a recycled row never
            // keeps the previous track's selection look.
            if (store.selectedItems.contains(t)) {
                bindingVal.ivSelect.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                bindingVal.ivSelect.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }
            // New listeners are built on each bind so they capture the track now shown, not one
            // from an earlier position of a recycled view.
            bindingVal.layoutSelect.setOnClickListener(SelectBoxClickListener(this, t))
            itemView.setOnClickListener(ToggleClickListener2(this, t))
            val path: String? = t.album
            // With a null album path the icon background is left as it was.
            if (path != null) {
                // Pick the file-type icon from the path
                if (StorageHelper.isVideoFile(path)) {
                    bindingVal.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_doc)
                } else if (StorageHelper.isDocumentFile(path)) {
                    bindingVal.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                } else if (StorageHelper.isAudioFile(path)) {
                    bindingVal.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                } else if (StorageHelper.isApkFile(path)) {
                    bindingVal.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                } else if (StorageHelper.isTextFile(path)) {
                    bindingVal.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_txt)
                } else {
                    bindingVal.ivIcon.setBackgroundResource(R.drawable.cleanup_icon_other)
                }
            }

            val sb = StringBuilder()
            // Both formatters get the same byte count, and their outputs are joined with no
            // separator.
            sb.append(FileUtils.formatSize(t.sizeBytes))
                .append(FileUtils.formatSizeShort(t.sizeBytes))
            bindingVal.tvSize.text = sb.toString()
        }
    }
}
