/*
 * Copies a tapped page entry's content type, a location-based status label and its key onto the
 * holder's gallery, then refreshes it.
 */
package app.gallery.ui

import android.view.View
import app.core.ui.list.listener.ItemClickListener
import app.gallery.media.model.PageMeta
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

/**
 * 点击条目后更新画廊的内容类型、状态文字与页面键并刷新。
 */
class DragItemSelectListener(private val holder:CountdownOwner) : ItemClickListener<PageMeta> {
    override fun onItemClick(view: View, position: Int, data: PageMeta) {
        val item=data
        holder.gallery.contentType= item.contentType
        // The prefix test is checked first, so it wins over hasLocation; entries matching neither
        // get the last label.
        val intro=
            if(item.location.startsWith(TextDecoder.decode(byteArrayOf(), 161)))TextDecoder.decode(byteArrayOf(), 129)
            else if(item.hasLocation())TextDecoder.decode(byteArrayOf(), 29)
            else StringDecoder.decode(byteArrayOf(), 68)
        holder.gallery.statusLabel= intro
        holder.gallery.pageKey=item.key
        holder.gallery.refresh()

    }


}
