/*
 * Flips one track's selection in the store returned by getInstance, then redraws the clicked row.
 */
package app.cleanup.adapter2

import android.view.View
import app.home.menu.config.Track
import app.tab.state.SelectionStore as ToggleItemHandler

/**
 * 单项选择
 */
internal class SelectBoxClickListener(
    private val owner: CleanupAdapter2.ItemViewHolder,
    private val item: Track
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val action = ToggleItemHandler.getInstance()
        action.toggleSelection(item)
        // Only the row at the holder's current layout position is redrawn, so it rebinds with the
        // new selection.
        owner.adapter.adapter.notifyItemChanged(owner.layoutPosition)
    }
}
