/*
 * Observer that copies each emitted list into the selection screen's items, refreshes its state,
 * and hands the same list to both the photo and thumbnail adapters before redrawing them.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.web.title.SelectionManager

class PhotoListObserver<T>(val gallery: SelectionManager) : Observer<T> {
        override fun onChanged(value: T) {
            @Suppress("UNCHECKED_CAST")
            val files = value as (List<app.gallery.media.model.PageRecord>)
            gallery.items.clear()
            gallery.items.addAll(files)

            // items is replaced first so that the state refresh and both adapters all read the new
            // contents.
            SelectionManager.refreshState(gallery)

            SelectionManager.photoAdapter(gallery).setData(gallery.items)
            SelectionManager.thumbnailAdapter(gallery).setData(gallery.items)

            SelectionManager.photoAdapter(gallery).notifyDataSetChanged()
            SelectionManager.thumbnailAdapter(gallery).notifyDataSetChanged()
        }
    }
