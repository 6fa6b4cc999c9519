/*
 * Passes a click on a MediaBinder row to the outer binder's listener, with the current layout
 * position and its MediaEntry.
 */
package app.cleanup.adapter

import android.view.View
import app.cleanup.album.media.model.MediaEntry

class ItemClickListener(private val holder: MediaBinder.ViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        holder.outer().listener?.onItemClick(
            view,
            holder.layoutPosition,
            holder.outer().adapter.items[holder.layoutPosition] as MediaEntry
        )
    }
}
