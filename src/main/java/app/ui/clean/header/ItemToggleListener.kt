/*
 * Flips the enabled flag of the clicked batch entry, reports the new state to the container, then
 * redraws the top list.
 */
package app.ui.clean.header

import android.view.View
import app.net.model.Batch
import app.core.ui.list.listener.ItemClickListener

internal class ItemToggleListener(private val container: ExpandableJunkContainer) : ItemClickListener<Batch> {
    override fun onItemClick(view: View, position: Int, item: Batch) {
        // The entry is read from container.items by position, not from item, so position must
        // index that list.
        val currentEnable = container.items[position].enabled
        container.items[position].enabled = !currentEnable
        container.run {
            onToggle(container.items[position].enabled, container.items[position])
            topAdapter.notifyDataSetChanged()
        }
    }
}
