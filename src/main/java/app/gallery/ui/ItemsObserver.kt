/*
 * Observer that replaces the host's item list with each emitted list, casting every element to
 * RecycledFile, and then asks the host to refresh.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.album.home.GalleryItemsHolder

class ItemsObserver<T> : Observer<T> {
    private var host : GalleryItemsHolder
    
    constructor(host: GalleryItemsHolder) {
        this.host = host
    }

    override fun onChanged(p0: T) {
        (p0 as List<*>).run {
            host.items.clear()
            host.items.addAll(this.map { it as app.gallery.data.RecycledFile })
            host.refresh()
        }
    }
}
