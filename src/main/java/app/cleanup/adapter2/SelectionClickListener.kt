/*
 * Handles a tap on a media row's select box by swapping its drawable, toggling the track in the
 * shared SelectionStore and asking the adapter to rebind that row.
 */
package app.cleanup.adapter2

import android.view.View

import kotlin.jvm.internal.Ref

import app.home.menu.config.Track
import app.tab.state.SelectionStore
import app.main.R

class SelectionClickListener(
    holder: CleanupMediaAdapter.MediaViewHolder,
    selected: Ref.BooleanRef,
    item: Track,
) : View.OnClickListener {
    val holder: CleanupMediaAdapter.MediaViewHolder
    val selected: Ref.BooleanRef
    val item: Track

    init {
        this.holder = holder
        this.selected = selected
        this.item = item
    }

    override fun onClick(v: View) {
        // The drawable follows the flag before the toggle, so a selected row gets the unselected
        // box; the BooleanRef is only read here.
        if (selected.element) {
            holder.mBinding.selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
        } else {
            holder.mBinding.selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
        }
        SelectionStore.getInstance().toggleSelection(item)
        holder.adapter.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
