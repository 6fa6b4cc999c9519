/*
 * On click, tracks an event and shows a confirmation dialog over all of the holder's current
 * items, with a delete action wired to the same list.
 */
package app.gallery.ui

import android.view.View
import app.album.home.GalleryItemsHolder
import app.cache.probe.EventTracker
import app.cleanup.dialog.RecycledConfirmDialog
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

/**
 * 点击后弹出确认对话框的监听器。
 */
class ShowPickerClickListener(private val holder:GalleryItemsHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val dataList=holder.items
        EventTracker.trackEvent(TextDecoder.decode(byteArrayOf(), 146))
        val activity= holder
        // The items go into a new list, so the dialog and the action keep this snapshot even if
        // holder.items changes later.
        val removedData= arrayListOf<app.gallery.data.RecycledFile>()
        removedData.addAll(dataList)
        val dialog = RecycledConfirmDialog.newInstance()
        dialog.setData(removedData, StringDecoder.decode(byteArrayOf(), 49))
        dialog.setListener(DeleteListAction(removedData))
        dialog.show(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 35))
    }
}
