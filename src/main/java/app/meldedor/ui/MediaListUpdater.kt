package app.meldedor.ui

import app.net.model.Listing

class MediaListUpdater(
    private val owner: FileOpenFragment
) : (Boolean, Listing, Int) -> Unit {
    override fun invoke(
        addMode: Boolean,
        listing: Listing,
        index: Int
    ) {
        val fragment = owner.outer
        if (addMode) {
            fragment.displayItems.addAll(index + 1, listing.entries)
        } else {
            fragment.displayItems.removeAll(listing.entries)
        }
        fragment.getAdapter().setItems(fragment.displayItems)
        fragment.getAdapter().notifyDataSetChanged()
    }
}
