/*
 * Expands or collapses a listing's entries in the display list, then fully refreshes the adapter.
 */
package app.meldedor.ui

import app.meldedor.cleanup.ui.CleanupPageFragment
import app.net.model.Listing

/**
 * 项目切换动作 - handle batch item toggle
 */
class ToggleItemsAction(
    private val outer: CleanupPageFragment
) : (Boolean, Listing, Int) -> Unit {

    override fun invoke(enabled: Boolean, model: Listing, position: Int) {
        if (enabled) {
            // Entries are inserted just after the toggled row. For example, position 2 puts the
            // first entry at index 3.
            outer.displayItems.addAll(position + 1, model.entries)
        } else {
            outer.displayItems.removeAll(model.entries)
        }
        outer.adapter.setData(outer.displayItems)
        outer.adapter.notifyDataSetChanged()
    }
}
