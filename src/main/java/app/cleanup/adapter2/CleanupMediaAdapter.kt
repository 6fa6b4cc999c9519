/*
 * Binds Track items to media rows that show a thumbnail, a check mark, a selection box and a
 * formatted size. A tap on the row sends the Track at the holder's current layout position to the
 * optional onItemClick callback. A tap on the box goes to a SelectionClickListener instead.
 * Selection state is read from the shared SelectionStore singleton on every bind, so a rebind
 * picks up changes made elsewhere.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cleanup.app.R
import com.cleanup.app.databinding.CleanupItemBinding
import app.core.recycler.BaseRecyclerAdapter
import app.tab.state.SelectionStore
import app.home.menu.config.Track
import app.storage.util.FileUtils
import kotlin.jvm.internal.Ref
import com.bumptech.glide.Glide

class CleanupMediaAdapter(
    var onItemClick: ((Track) -> Unit)?
) : BaseRecyclerAdapter<Track>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            R.layout.cleanup_item_media_child,
            parent,
            false
        )

        return MediaViewHolder(view)
    }

    inner class MediaViewHolder(
        view: View
    ) : BaseViewHolder2<Track, CleanupItemBinding>(view) {
        val adapter get() = this@CleanupMediaAdapter

        init {
            itemView.setOnClickListener {
                // The index is read when the click happens, not when the row is bound, so the
                // right item is still chosen if it has moved since binding. A null callback makes
                // the tap do nothing.
                onItemClick?.invoke(this@CleanupMediaAdapter.adapter.items[layoutPosition] as Track)
            }
        }

        override fun bindData(item: Track) {
            val binding = mBinding

            // Shared with the click listener, which reads the current selection state
            val selected = Ref.BooleanRef()
            selected.element = false
            // Only a flags value of exactly 3 shows the check icon. Every other value hides it.
            if (item.flags == 3){
              binding.checkIcon.visibility = View.VISIBLE
            }else {
              binding.checkIcon.visibility = View.GONE

            }
            // The owner's title is the load source. thumbnail(0.3f) first shows a copy at 30
            // percent of the target size while the full image loads.
            Glide.with(binding.thumbView)
                .asBitmap()
                .thumbnail(0.3f)
                .load(item.owner?.title)
                .into(binding.thumbView)

            // One membership check against the store sets both the box background and the starting
            // value of the shared flag.
            if (SelectionStore.getInstance().selectedItems.contains(item)) {
                selected.element = true
                binding.selectBox.let {
                    it.setBackgroundResource(
                        R.drawable.cleanup_box_recovery_selet
                    )
                }
            } else {
                binding.selectBox.let {
                    it.setBackgroundResource(
                        R.drawable.cleanup_box_recovery_nor
                    )
                }
            }

            // The listener gets the same BooleanRef set above, so it starts from the selection
            // state found at bind time.
            binding.selectBox.setOnClickListener(
                SelectionClickListener(
                    this,
                    selected,
                    item
                )
            )

            // File size
            val size = item.sizeBytes

            // The formatted number and its unit are joined with no space between them.
            binding.sizeText.text = StringBuilder()
                .append(FileUtils.formatSize(size))
                .append(FileUtils.sizeUnit(size))
                .toString()
        }
    }
}
