package app.cleanup.adapter2

import android.view.View

import kotlin.jvm.internal.Ref

import app.home.menu.config.Track
import app.cleanup.state.ToggleItemHandler
import app.main.R
import app.main.databinding.CleanupItemBinding

class SelectionClickListener(
    holder: RecoveryAdapter.ItemViewHolder,
    selected: Ref.BooleanRef,
    item: Track,
) : View.OnClickListener {
    val holder: RecoveryAdapter.ItemViewHolder
    val selected: Ref.BooleanRef
    val item: Track

    init {
        this.holder = holder
        this.selected = selected
        this.item = item
    }

    override fun onClick(v: View) {
        if (selected.element) {
            (holder.binding as CleanupItemBinding).ivSelect.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
        } else {
            (holder.binding as CleanupItemBinding).ivSelect.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
        }
        ToggleItemHandler.SelectionStore.getInstance().toggleSelection(item)
        holder.adapter.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
