package app.gallery.ui

import androidx.lifecycle.Observer
import app.web.title.SelectionManager

class PhotoListObserver<T>(val gallery: SelectionManager) : Observer<T> {
        override fun onChanged(value: T) {
            @Suppress("UNCHECKED_CAST")
            val files = value as (List<java.io.File>)
            gallery.items.clear()
            gallery.items.addAll(files)

            SelectionManager.refreshState(gallery)

            SelectionManager.photoAdapter(gallery).setItems(gallery.items)
            SelectionManager.thumbnailAdapter(gallery).setItems(gallery.items)

            SelectionManager.photoAdapter(gallery).notifyDataSetChanged()
            SelectionManager.thumbnailAdapter(gallery).notifyDataSetChanged()
        }
    }
