/*
 * Inserts or removes a listing's entries in the fragment's display list, then hands the whole list
 * back to its adapter.
 */
package app.meldedor.ui

import app.net.model.Listing

class MediaListUpdater(
    private val owner: DocumentSortFragment
) : (Boolean, Listing, Int) -> Unit {
    override fun invoke(
        addMode: Boolean,
        listing: Listing,
        index: Int
    ) {
        val fragment = owner
        if (addMode) {
            // Entries go just after the given index, so index 2 inserts starting at position 3.
            fragment.displayItems.addAll(index + 1, listing.entries)
        } else {
            fragment.displayItems.removeAll(listing.entries)
        }
        fragment.adapter.setData(fragment.displayItems)
        fragment.adapter.notifyDataSetChanged()
    }
}
