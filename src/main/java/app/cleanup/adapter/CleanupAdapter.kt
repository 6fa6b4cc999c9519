/*
 * Binds recycled files to rows of a RecyclerView list, each row showing a thumbnail, a selection
 * checkbox, a day count and a badge. Selection is read from JobManager's current items on each
 * bind, so a row shows a change only after it is rebound. Clicks are split between two listeners,
 * one for the whole row and one for the container view.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.core.recycler.BaseRecyclerAdapter
import app.core.recycler.BaseRecyclerAdapter.BaseViewHolder2
import app.modules.cleanup.ImageId
import app.gallery.ui.LayoutIds
import app.gallery.data.RecycledFile
import app.modules.cleanup.databinding.CleanupItemBinding
import app.gallery.job.JobManager
import app.util.format.DayCounter
import app.core.view.debounceClicks

class CleanupAdapter : BaseRecyclerAdapter<RecycledFile>() {
    /**
     * Both listeners are optional, and while one is null its matching click does nothing.
     */
    var listener: ClickListener<RecycledFile>? = null
    var itemClickListener: ClickListener<RecycledFile>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        val inflate = inflater.inflate(LayoutIds.cleanupx_item_recycled, viewGroup, false)
        return ItemViewHolder(inflate)
    }

    /**
     * Listeners are attached once in init and read layoutPosition at click time, so a reused
     * holder reports its current row, not the row it was created for.
     */
    inner class ItemViewHolder(view: View) : BaseViewHolder2<RecycledFile, CleanupItemBinding>(view) {
        private val binding get() = mBinding
        init {
            // Clicks on the whole row and on the container go to separate listeners
            view.debounceClicks { view ->
                itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as RecycledFile)
            }

            (binding as CleanupItemBinding).container.debounceClicks { view ->
                listener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as RecycledFile)
            }
        }

        override fun bindData(bean: RecycledFile) {
            val item = bean as RecycledFile

            // A row counts as selected only when current() is non-null and contains the item, so a
            // null selection shows as unselected.
            val selected = JobManager.instance.items.current()?.contains(item) == true

            if (selected) {
                (binding as CleanupItemBinding).checkbox.setBackgroundResource(ImageId.cleanupx_checkbox_selected)
            } else {
                (binding as CleanupItemBinding).checkbox.setBackgroundResource(ImageId.cleanupx_checkbox_unselected)
            }

            // The day text is set only when daysInRecycle is non-null; otherwise the view keeps
            // whatever text an earlier bind left in it.
            item.daysInRecycle?.let { days ->
                val daysText = (binding as CleanupItemBinding).daysText
                val builder = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O00ooooO(byteArrayOf(), 21, daysText)
                daysText.text = builder.append(DayCounter.daysSince(days).toString())
                    .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 219)).toString()
            }

            // Loading into the same ImageView replaces Glide's earlier request on it, so a reused
            // row does not show the previous file's image.
            Glide.with((binding as CleanupItemBinding).thumbnail)
                .asDrawable()
                .load(item.path)
                .into((binding as CleanupItemBinding).thumbnail)

            // The badge shows only when fileName equals the string returned by this helper call.
            // Every other name hides it, so a reused row never keeps a stale badge.
            if (item.fileName == ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 144)) {
                (binding as CleanupItemBinding).videoBadge.visibility = View.VISIBLE
            } else {
                (binding as CleanupItemBinding).videoBadge.visibility = View.GONE
            }
        }
    }

    interface ClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
