/*
 * Moves the holder's selection to a tapped gallery entry, logging an event first.
 */
package app.gallery.ui

import android.view.View
import app.cache.probe.EventTracker
import app.core.ui.list.listener.ItemClickListener
import app.gallery.media.model.PageRecord
import app.web.title.SelectionManager
import codec.strings.StringDecoder

/**
 * 处理画廊条目选择的监听器。
 */
class ItemSelectListener2(private val holder: SelectionManager) : ItemClickListener<PageRecord> {
    override fun onItemClick(view: View, position: Int, data: PageRecord) {
        // Tapping the already selected position is ignored, so neither the event nor the selection
        // update repeats.
        if(holder.getState().selectedPosition!=position) {
            EventTracker.record(StringDecoder.decode(byteArrayOf(), 168))
            holder.setSelectedPosition(position)
        }
    }

}
