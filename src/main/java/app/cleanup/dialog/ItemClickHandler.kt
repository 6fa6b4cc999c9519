/*
 * Handles a page item click by tracking an event whose text joins decoded bytes with the item's
 * type, then closes the owner's dialog.
 */
package app.cleanup.dialog

import android.view.View
import app.core.ui.list.listener.ItemClickListener as OnItemClickListener
import app.gallery.media.model.PageMeta
import app.storage.EventTracker
import codec.strings.TextBuilder as DecodedText

class ItemClickHandler(
    private val owner: PageListBinder
) : OnItemClickListener<PageMeta> {
    override fun onItemClick(view: View, position: Int, item: PageMeta) {
        val meta = item
        val name: String = meta.type

        EventTracker.trackEventDirect(DecodedText.concat(byteArrayOf(), 26, StringBuilder(), name))

        // The dialog closes on every click, including items with an empty URL that are not
        // forwarded.
        owner.dialog.dismiss()

        // Only items with a link are forwarded
        if (meta.url.isNotEmpty()) {
            owner.dialog.onItemClickListener?.onItemClick(view, position, meta)
        }
    }
}
