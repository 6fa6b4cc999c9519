/*
 * Flips a category Listing's sorted flag on tap and reports the new value to the category adapter
 * with the listing at the holder's current position.
 */
package app.cleanup.adapter2

import android.view.View

import app.net.model.Listing

class ToggleClickListener(
    holder: CleanupCategoryAdapter.CategoryViewHolder,
    item: Listing
) : View.OnClickListener {
    val holder: CleanupCategoryAdapter.CategoryViewHolder
    val item: Listing

    init {
        this.holder = holder
        this.item = item
    }

    override fun onClick(v: View) {
        item.sorted = item.sorted.not()

        // The listing is looked up again from adapterItems by layoutPosition, not taken from the
        // captured item.
        holder.adapter.onCategorySelected(
            item.sorted,
            holder.adapter.adapterItems[holder.layoutPosition] as Listing,
            holder.layoutPosition
        )
    }
}
