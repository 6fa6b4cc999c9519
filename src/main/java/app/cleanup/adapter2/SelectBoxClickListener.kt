package app.cleanup.adapter2

import android.view.View
import app.home.menu.config.Track
import app.tab.state.SelectionStore

/** A document row's check box: selects or unselects the row's file and redraws the row. */
class SelectBoxClickListener(
    private val holder: CleanupAdapter2.ItemViewHolder,
    private val item: Track
) : View.OnClickListener {
    override fun onClick(v: View) {
        SelectionStore.getInstance().toggleSelection(item)
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
